package com.minelix.game.chengyu.ads;

import android.app.Activity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

/**
 * Splash (app open) ad: loaded at start, shown when the game comes to the front.
 */
public class SplashAdManager {

    private static final String AD_UNIT_ID = "splash";

    private static AppOpenAd appOpenAd;
    /**
     * True from the show until the ad is dismissed or fails to show.
     */
    private static boolean showAds;

    public static void loadAds(Activity activity) {
        AppOpenAd.load(activity, AD_UNIT_ID, new AdRequest.Builder().build(), new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(AppOpenAd ad) {
                appOpenAd = ad;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                appOpenAd = null;
            }
        });
    }

    /**
     * Shows the loaded ad once; nothing happens without an ad or an activity.
     */
    public static void showAds(Activity activity) {
        // Never two splash ads at once, and never one after another without a new loadAds.
        if (appOpenAd == null || activity == null || showAds) {
            return;
        }
        // The callback is set before show, so the flag always falls again.
        appOpenAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                showAds = false;
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                showAds = false;
            }
        });
        showAds = true;
        AppOpenAd ad = appOpenAd;
        // Used once. Only another loadAds makes the next one ready.
        appOpenAd = null;
        ad.show(activity);
    }

    /**
     * True while a splash ad is on screen.
     */
    public static boolean isShowAds() {
        return showAds;
    }
}
