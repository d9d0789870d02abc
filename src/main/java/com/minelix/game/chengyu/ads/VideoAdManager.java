package com.minelix.game.chengyu.ads;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

/**
 * Rewarded video: one ad is kept loaded; showing it loads the next.
 */
public class VideoAdManager {

    private static final String AD_UNIT_ID = "video";

    private static RewardedAd rewardedAd;

    public static void load(Activity activity) {
        RewardedAd.load(activity, AD_UNIT_ID, new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
            @Override
            public void onAdLoaded(RewardedAd ad) {
                rewardedAd = ad;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // After a failure, showAds returns false until some later load succeeds.
                rewardedAd = null;
            }
        });
    }

    /**
     * Returns false when no video was ready; the listener hears of the reward.
     */
    public static boolean showAds(Activity activity, OnUserEarnedRewardListener listener) {
        // Taken and cleared before showing, so a call made during the show cannot reuse the same
        // video.
        RewardedAd ad = rewardedAd;
        rewardedAd = null;
        if (ad != null) {
            ad.show(activity, listener);
        }
        // This reloads even when no video was ready, so a failed load is retried on every show.
        load(activity);
        return ad != null;
    }
}
