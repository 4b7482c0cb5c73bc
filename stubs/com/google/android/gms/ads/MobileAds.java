// Stand-in for Google Mobile Ads' MobileAds: keeps the request configuration, reaches no network.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Reports initialization as complete later on the main thread, with a status that carries no
 * per-adapter details, unlike the real SDK's report of each adapter.
 */
public class MobileAds {

    private static RequestConfiguration requestConfiguration = new RequestConfiguration.Builder().build();

    public static void initialize(Context context, final OnInitializationCompleteListener listener) {
        Log.i("AdMob", "initialize");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                listener.onInitializationComplete(new InitializationStatus() {
                });
            }
        });
    }

    public static RequestConfiguration getRequestConfiguration() {
        return requestConfiguration;
    }

    public static void setRequestConfiguration(RequestConfiguration requestConfiguration) {
        Log.i("AdMob", "setRequestConfiguration " + requestConfiguration.tagForChildDirectedTreatment + " "
                + requestConfiguration.tagForUnderAgeOfConsent + " " + requestConfiguration.maxAdContentRating);
        MobileAds.requestConfiguration = requestConfiguration;
    }
}
