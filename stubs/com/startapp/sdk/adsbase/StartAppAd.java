// Stand-in for StartApp's StartAppAd: logs what it is asked, shows nothing.
package com.startapp.sdk.adsbase;

import android.content.Context;
import android.util.Log;

public class StartAppAd {

    public static void disableSplash() {
        Log.i("StartApp", "disableSplash");
    }

    public static void showAd(Context context) {
        Log.i("StartApp", "showAd");
    }
}
