/*
 * Keeps at most one loaded interstitial; each showAds call shows and drops the ad an earlier call
 * loaded, then starts a new load, so the first call shows nothing.
 */
package com.minelix.game.chengyu.ads;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Plain interstitial: shows the ad loaded by the previous call, if any, and loads the next.
 */
public class InterstitialAdManager {

    private static final String AD_UNIT_ID = "interstitial";

    private static InterstitialAd interstitialAd;

    public static void showAds(Activity activity) {
        if (interstitialAd != null) {
            interstitialAd.show(activity);
            // Cleared at once so this ad is not shown by a later call.
            interstitialAd = null;
        }
        InterstitialAd.load(activity, AD_UNIT_ID, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                interstitialAd = ad;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // A failed load leaves no ad, so the next call only loads.
                interstitialAd = null;
            }
        });
    }
}
