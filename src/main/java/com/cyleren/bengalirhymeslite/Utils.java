/*
 * Share and rate both append the running app's package name to STORE_PAGE, so their link always
 * names the installed package. More-apps and feedback need no package lookup, and none of the
 * methods keeps state between calls.
 */
package com.cyleren.bengalirhymeslite;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * The actions of MainActivity's menu. Each starts its intent from the given activity.
 */
public class Utils {

    /**
     * Ends in "id=", so appending a package name completes the store page link, which
     * MainActivityTest checks in full.
     */
    private static final String STORE_PAGE = "https://play.google.com/store/apps/details?id=";

    /** Shares the app's store link as plain text through a chooser. */
    public static void shareEasySpa(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, STORE_PAGE + activity.getPackageName());
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.share)));
    }

    /**
     * Opens the store page as a view intent and leaves Android to choose which app shows it.
     */
    public static void rateUs(Activity activity) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(STORE_PAGE + activity.getPackageName())));
    }

    /** Opens the store's list of the publisher's apps. */
    public static void moreApp(Activity activity) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/search?q=pub:Cyleren")));
    }

    /** Starts an e-mail in Gmail whose subject names the app and its version; the address is left to the user. */
    public static void shareToGMail(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("message/rfc822");
        // With the package set, only Gmail can take this intent, so no chooser is offered.
        intent.setPackage("com.google.android.gm");
        intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name) + " " + BuildConfig.VERSION_NAME);
        activity.startActivity(intent);
    }
}
