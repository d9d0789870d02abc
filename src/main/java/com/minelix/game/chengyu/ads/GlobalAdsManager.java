package com.minelix.game.chengyu.ads;

/**
 * What all ad formats share: when an ad was last shown.
 */
public class GlobalAdsManager {

    /**
     * Set by the caller; this class never reads it.
     */
    private static long lastShowTime;

    public static void updateShowTime(long time) {
        lastShowTime = time;
    }
}
