/*
 * Holds at most one loaded rewarded interstitial: loadAd fills it when a load succeeds and clears
 * it when one fails, and showAds takes it, shows it and starts the next load.
 */
package com.minelix.game.chengyu.ads;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;

/**
 * Rewarded interstitial: one ad is kept loaded; showing it loads the next.
 */
public class InterstitialRewardAdManager {

    private static final String AD_UNIT_ID = "interstitial_reward";

    private static RewardedInterstitialAd rewardedInterstitialAd;

    public static void loadAd(Activity activity) {
        RewardedInterstitialAd.load(activity, AD_UNIT_ID, new AdRequest.Builder().build(), new RewardedInterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(RewardedInterstitialAd ad) {
                rewardedInterstitialAd = ad;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                rewardedInterstitialAd = null;
            }
        });
    }

    /**
     * Returns false when no ad was ready; the listener hears of the reward.
     */
    public static boolean showAds(Activity activity, OnUserEarnedRewardListener listener) {
        RewardedInterstitialAd ad = rewardedInterstitialAd;
        // The field is cleared before showing, so a second call made before the next load finishes
        // finds nothing and returns false instead of showing the same ad.
        rewardedInterstitialAd = null;
        if (ad != null) {
            ad.show(activity, listener);
        }
        // Reloads whether or not an ad was shown, so a miss now may be filled by the next call.
        loadAd(activity);
        return ad != null;
    }
}
