/*
 * Holds one shared block start time and decides whether ads should be blocked now, by checking the
 * current instant against the start plus one, two or three days, chosen by the start's local
 * weekday.
 */
package com.zaldenix.ad.adblocker;

import java.util.Date;

/**
 * 根据开始屏蔽广告的时间推断屏蔽的截止时间：周六开始时顺延3天，周日开始时顺延2天，
 * 其余为1天。以本地时间为准。
 */
public class AdBlocker {

    private static AdBlocker sInstance = new AdBlocker();
    /**
     * Defaults to the epoch, whose end is long past, so shouldBlockAd returns false until a start
     * is set.
     */
    private Date mBlockStartDate = new Date(0);

    private AdBlocker(){

    }

    public static AdBlocker getInstance(){
        return sInstance;
    }

    public Date getBlockStartDate() {
        return mBlockStartDate;
    }

    public void setBlockStartDate(Date blockStartDate) {
        mBlockStartDate = blockStartDate;
    }

    public boolean shouldBlockAd(){
        Date now = new Date();
        Date target = getBlockEndDate();

        // Strictly before, so at exactly the end instant blocking stops.
        return now.before(target);
    }

    private static final long ONE_DAY = 24*3600*1000;
    private Date getBlockEndDate(){
        long duration = ONE_DAY;

        // Date.getDay(): 0为周日，6为周六
        switch (mBlockStartDate.getDay()){
            case 6:
                duration = 3*ONE_DAY;
                break;
            case 0:
                duration = 2*ONE_DAY;
                break;
        }

        return new Date(mBlockStartDate.getTime() + duration);
    }
}
