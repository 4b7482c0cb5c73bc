// Stand-in for StartApp's StartAppSDK: logs what it is given, reaches no network.
package com.startapp.sdk.adsbase;

import android.content.Context;
import android.util.Log;

public class StartAppSDK {

    public static void setUserConsent(Context context, String consentType, long timestamp, boolean enabled) {
        Log.i("StartApp", "setUserConsent " + consentType + " " + enabled);
    }

    public static void init(Context context, String appId, boolean returnAdsEnabled) {
        Log.i("StartApp", "init " + appId);
    }
}
