/*
 * Stand-in for the Google Mobile Ads SDK (an ad service that is not rebuilt here): only the
 * members this game calls, in the SDK's own shapes. No ad server exists: every load reports no
 * fill, unless a test has called MobileAds.setFillForTests(true).
 */
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {

    private static InitializationStatus status;

    static boolean fill;

    /**
     * Initialization always completes at once.
     */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        status = new InitializationStatus() {
        };
        // Calls back at once on the caller's thread; the SDK calls back later.
        listener.onInitializationComplete(status);
    }

    public static InitializationStatus getInitializationStatus() {
        return status;
    }

    /**
     * Stand-in only, for tests: lets loads succeed and shows finish at once.
     */
    public static void setFillForTests(boolean fill) {
        MobileAds.fill = fill;
    }
}
