/*
 * Stand-in for the Google Mobile Ads SDK (an ad service that is not rebuilt here): only the
 * members this game calls, in the SDK's own shapes. No ad server exists: every load reports no
 * fill, unless a test has called MobileAds.setFillForTests(true).
 */
package com.google.android.gms.ads;

import com.google.android.gms.ads.rewarded.RewardItem;

/**
 * Stand-in only (the SDK has no such class): what its full-screen ad formats share here.
 */
public abstract class StandInAd {

    private FullScreenContentCallback fullScreenContentCallback;

    public void setFullScreenContentCallback(FullScreenContentCallback fullScreenContentCallback) {
        this.fullScreenContentCallback = fullScreenContentCallback;
    }

    protected static <AdT> void answer(AdT ad, AdLoadCallback<AdT> callback) {
        // Answers before the load returns, unlike the SDK, whose loads answer later.
        if (MobileAds.fill) {
            callback.onAdLoaded(ad);
        } else {
            callback.onAdFailedToLoad(new LoadAdError(3, "No fill."));
        }
    }

    /**
     * The ad shows, earns its reward and is dismissed at once.
     */
    protected void present(OnUserEarnedRewardListener listener) {
        if (fullScreenContentCallback != null) {
            fullScreenContentCallback.onAdShowedFullScreenContent();
        }
        if (listener != null) {
            listener.onUserEarnedReward(new RewardItem() {
            });
        }
        if (fullScreenContentCallback != null) {
            fullScreenContentCallback.onAdDismissedFullScreenContent();
        }
    }
}
