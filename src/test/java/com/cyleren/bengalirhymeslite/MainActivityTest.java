/*
 * Robolectric tests of MainActivity. start builds the activity and sets it up fully; rowAt scrolls
 * a RecyclerView row into view and idles the main looper so the row is laid out; adCalls reads
 * back the log lines the ad stubs write under AdMob and StartApp. The stubs reach no network and
 * answer every load with a failure posted to the main looper, so each test sees only what the app
 * asked of them, in order. RhymesDetailsActivityTest reuses start and rowAt.
 */
package com.cyleren.bengalirhymeslite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.startapp.sdk.ads.banner.Banner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * setup runs create, start and resume and makes the activity visible, so the list is already
     * laid out when this returns.
     */
    static MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** The laid-out row of the list at position, scrolled into view. */
    static View rowAt(RecyclerView list, int position) {
        list.scrollToPosition(position);
        // Without this idle the scroll's layout pass has not run, and
        // findViewHolderForAdapterPosition finds no holder for the row.
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** What the ad stand-ins were asked, in order. */
    private static List<String> adCalls() {
        List<String> calls = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            // Only these two tags are kept, so log lines from the framework or the app never enter
            // the comparison.
            if (item.tag.equals("AdMob") || item.tag.equals("StartApp")) {
                calls.add(item.msg);
            }
        }
        return calls;
    }

    @Test
    public void startShowsTitleAndUpAfterSettingUpTheAdsBeforeAnyRequest() {
        MainActivity activity = start();

        ActionBar bar = activity.getSupportActionBar();
        assertEquals("\u099b\u09cb\u099f\u09a6\u09c7\u09b0 \u099b\u09a1\u09bc\u09be ", bar.getTitle());
        assertTrue((bar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        // The list fixes the order of calls. Consent comes before StartApp's init, and the request
        // configuration (1, 1, G) is set before AdMob's initialize, the banner's loadAd and the
        // interstitial load.
        assertEquals(Arrays.asList("setUserConsent pas true", "init 204220992", "disableSplash",
                "setRequestConfiguration 1 1 G", "initialize", "loadAd",
                "load " + activity.getString(R.string.interstial)), adCalls());
    }

    @Test
    public void listShowsTheRhymesInOrderWithBannersInTheAdsSlots() {
        MainActivity activity = start();
        RecyclerView list = activity.findViewById(R.id.my_recycler_view);

        // 28 rows, two of them the ads slots at 11 and 23 that the loop below checks.
        assertEquals(28, list.getAdapter().getItemCount());
        View first = rowAt(list, 0);
        assertEquals(MainActivity.rhymesList.get(0).getName(), ((TextView) first.findViewById(R.id.txtName)).getText());
        // Drawables from one resource share a ConstantState, so assertSame shows that the row's
        // background came from hatimatim.
        assertSame(activity.getDrawable(R.drawable.hatimatim).getConstantState(),
                first.findViewById(R.id.imgView).getBackground().getConstantState());
        assertEquals(R.drawable.adur_badur, MainActivity.rhymesList.get(27).getImgDrawable());
        for (int position : new int[] {11, 23}) {
            View ad = rowAt(list, position);
            assertTrue(((ViewGroup) ad.findViewById(R.id.idAds)).getChildAt(0) instanceof Banner);
            // An ads row hides the rhyme's name and picture and shows only what is in idAds.
            assertEquals(View.GONE, ad.findViewById(R.id.txtName).getVisibility());
            assertEquals(View.GONE, ad.findViewById(R.id.imgView).getVisibility());
        }
    }

    @Test
    public void rowsReusedFromThePoolShowOnlyTheirOwnRhymeOrBanner() {
        RecyclerView list = start().findViewById(R.id.my_recycler_view);
        // no view cache, so a banner row scrolled off goes to the pool that the next rows take from
        list.setItemViewCacheSize(0);
        // Steps -60 to -1 each scroll down 40 px, 2400 px in all, and steps 0 to 59 scroll the
        // same distance back up, so rows are recycled in both directions.
        for (int step = -60; step < 60; step++) {
            list.scrollBy(0, step < 0 ? 40 : -40);
            for (int i = 0; i < list.getChildCount(); i++) {
                View row = list.getChildAt(i);
                boolean ad = MainActivity.rhymesList.get(list.getChildAdapterPosition(row)).getName().equals("ads");
                // An ads row has one child in idAds and any other row has none, so a rhyme row
                // bound from a pooled banner row must have lost its banner.
                assertEquals(ad ? 1 : 0, ((ViewGroup) row.findViewById(R.id.idAds)).getChildCount());
                assertEquals(ad ? View.GONE : View.VISIBLE, row.findViewById(R.id.txtName).getVisibility());
                assertEquals(ad ? View.GONE : View.VISIBLE, row.findViewById(R.id.imgView).getVisibility());
            }
        }
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void loadedBottomBannerSetsTheListsBottomMargin() {
        MainActivity activity = start();
        RecyclerView list = activity.findViewById(R.id.my_recycler_view);
        // The margin is zero until a banner loads. The AdView stub only ever reports failure, so
        // the test signals the load by calling the listener's onAdLoaded itself.
        assertEquals(0, ((RelativeLayout.LayoutParams) list.getLayoutParams()).bottomMargin);

        ((AdView) activity.findViewById(R.id.adView)).getAdListener().onAdLoaded();

        // 237dp is 474 px at density 2, divided by the density again
        assertEquals(237, ((RelativeLayout.LayoutParams) list.getLayoutParams()).bottomMargin);
    }

    @Test
    public void backAndUpFinishTheListAndAskStartAppForItsAd() {
        MainActivity back = start();
        back.onBackPressed();
        MainActivity up = start();
        assertTrue(up.onSupportNavigateUp());

        assertTrue(back.isFinishing());
        assertTrue(up.isFinishing());
        // Each way out asked StartApp for its ad once, so the log of both activities holds two
        // calls.
        assertEquals(2, Collections.frequency(adCalls(), "showAd"));
    }

    @Test
    public void menuItemsStartTheirIntents() {
        MainActivity activity = start();
        // RoboMenu gives onCreateOptionsMenu a menu to inflate into without an action bar, so the
        // items can be found by id.
        Menu menu = new RoboMenu(activity);
        activity.onCreateOptionsMenu(menu);
        String storePage = "https://play.google.com/store/apps/details?id=com.cyleren.bengalirhymeslite";

        assertTrue(activity.onOptionsItemSelected(menu.findItem(R.id.share)));
        // The share intent is wrapped in a chooser, so the started intent is the chooser, and the
        // share intent sits in its EXTRA_INTENT.
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(storePage, share.getStringExtra(Intent.EXTRA_TEXT));

        assertTrue(activity.onOptionsItemSelected(menu.findItem(R.id.rate)));
        // getNextStartedActivity takes intents off a queue in the order they were started, so each
        // check reads the intent that the item above just started.
        Intent rate = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(storePage, rate.getDataString());

        assertTrue(activity.onOptionsItemSelected(menu.findItem(R.id.more)));
        Intent more = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, more.getAction());
        assertEquals("https://play.google.com/store/search?q=pub:Cyleren", more.getDataString());

        assertTrue(activity.onOptionsItemSelected(menu.findItem(R.id.feedBack)));
        Intent mail = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("message/rfc822", mail.getType());
        assertEquals("com.google.android.gm", mail.getPackage());
        // The subject is app_name, a space and the build's version name.
        assertEquals("Rhymes 4.0", mail.getStringExtra(Intent.EXTRA_SUBJECT));
    }
}
