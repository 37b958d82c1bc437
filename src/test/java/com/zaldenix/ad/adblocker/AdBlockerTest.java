package com.zaldenix.ad.adblocker;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Date;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Test;

public class AdBlockerTest {

    private static final long DAY = 24 * 3600 * 1000;
    private static final long MINUTE = 60 * 1000;
    private final TimeZone mZone = TimeZone.getDefault();

    @After
    public void restoreZone() {
        TimeZone.setDefault(mZone);
    }

    @Test
    public void blocksUntilTheStartWeekdaysEnd() {
        assertFalse(AdBlocker.getInstance().shouldBlockAd());
        // {Date.getDay() of the start (0 is Sunday), days blocked}
        for (int[] c : new int[][] {{6, 3}, {0, 2}, {3, 1}}) {
            assertTrue("day " + c[0], blockedAfter(c[0], c[1] * DAY - MINUTE));
            assertFalse("day " + c[0], blockedAfter(c[0], c[1] * DAY + MINUTE));
        }
    }

    /** Starts blocking that long ago, the time zone set to put the start at noon on the weekday. */
    private static boolean blockedAfter(int weekday, long elapsed) {
        long start = System.currentTimeMillis() - elapsed;
        // 1970-01-01, day 0, was a Thursday (4)
        long offset = (weekday + 3) % 7 * DAY + DAY / 2 - Math.floorMod(start, 7 * DAY);
        TimeZone.setDefault(new SimpleTimeZone((int) offset, "test"));
        AdBlocker.getInstance().setBlockStartDate(new Date(start));
        return AdBlocker.getInstance().shouldBlockAd();
    }
}
