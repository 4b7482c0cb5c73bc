/*
 * Shows a scrolling list of rhymes with AdMob and StartApp ads around it. onCreate sets consent
 * and ad settings, builds the RecyclerView on the static rhymesList, then fills that list. It also
 * starts a bottom banner and an interstitial load. prepareRhymesData puts "ads" sentinel entries
 * among the rhymes, and RhymesAdapter turns those into banner rows. Leaving the screen through
 * back or up goes to onBackPressed, which finishes the activity and then shows either the loaded
 * interstitial or a StartApp ad.
 */
package com.cyleren.bengalirhymeslite;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.StartAppSDK;

import java.util.ArrayList;

public class MainActivity extends AppCompatActivity {

    private RecyclerView recyclerView;
    private RhymesAdapter mAdapter;
    /**
     * Static, so it outlives any single activity instance; RhymesAdapter holds this same list
     * object rather than a copy of it.
     */
    public static ArrayList<Rhymes> rhymesList= new ArrayList<>();
    public static int adsFlag=0;
    private AdView mAdView,mAdView1;
    /**
     * Set only by the load callback below; onBackPressed reads it to choose between this ad and a
     * StartApp ad.
     */
    private InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Records StartApp consent, using the current time as the consent timestamp, before
        // StartAppSDK.init runs on the next line.
        StartAppSDK.setUserConsent(this,
                "pas",
                System.currentTimeMillis(),
                true);

        // Splash ads are turned off right after init, so only the ad shown from onBackPressed
        // comes from StartApp in this activity.
        StartAppSDK.init(this, "204220992", false);
        StartAppAd.disableSplash();


        // Starts from the current global configuration and marks requests as child-directed and
        // under the age of consent, with content rated G at most.
        RequestConfiguration requestConfiguration
                = MobileAds.getRequestConfiguration().toBuilder()
                .setTagForChildDirectedTreatment(RequestConfiguration.TAG_FOR_CHILD_DIRECTED_TREATMENT_TRUE)
                .setTagForUnderAgeOfConsent(RequestConfiguration.TAG_FOR_UNDER_AGE_OF_CONSENT_TRUE)
                .setMaxAdContentRating(RequestConfiguration.MAX_AD_CONTENT_RATING_G)
                .build();
        // Set before MobileAds.initialize and before the banner and interstitial loads below, so
        // those requests carry these tags.
        MobileAds.setRequestConfiguration(requestConfiguration);




        // The completion callback is empty, and the ad loads below do not wait for it.
        MobileAds.initialize(MainActivity.this, new OnInitializationCompleteListener() {
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // The up arrow leads to onSupportNavigateUp, which sends it through the same path as the
        // back button.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        getSupportActionBar().setTitle("\u099b\u09cb\u099f\u09a6\u09c7\u09b0 \u099b\u09a1\u09bc\u09be ");

        recyclerView = findViewById(R.id.my_recycler_view);

        // The adapter keeps a reference to rhymesList, so entries added by prepareRhymesData after
        // setAdapter are still there when the list is first laid out.
        mAdapter = new RhymesAdapter(rhymesList,this);

        // Row changes never resize the RecyclerView itself, so layout passes can skip measuring it
        // again.
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManagerPlaylist = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(layoutManagerPlaylist);
        recyclerView.setAdapter(mAdapter);

        prepareRhymesData();

        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // The listener is attached after loadAd, so it only reacts to a load that finishes after
        // this line runs.
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) recyclerView.getLayoutParams();
                // The bottom margin is the dimension in pixels divided by the screen density. For
                // example, 474 px at density 2 gives a 237 px margin, which lifts the list above
                // the loaded banner.
                layoutParams.setMargins(0,0,0,(int) (getResources().getDimension(R.dimen.size237dp) / getResources().getDisplayMetrics().density));
                recyclerView.setLayoutParams(layoutParams);
                }
        });

        AdRequest adRequestIt = new AdRequest.Builder().build();
        // The interstitial's ad unit comes from a string resource. The result only arrives through
        // the callback, so mInterstitialAd stays null until then.
        InterstitialAd.load(this,getString(R.string.interstial), adRequestIt,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        // The mInterstitialAd reference will be null until
                        // an ad is loaded.
                        mInterstitialAd = interstitialAd;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Resetting to null on failure makes onBackPressed fall back to a StartApp
                        // ad.
                        mInterstitialAd = null;
                    }
                });

    }

    /**
     * Fills the list with 28 entries, each with id 0. The name is the display text, and the last
     * two arguments are a drawable and a raw audio resource. The entries at indexes 11 and 23 are
     * named "ads", so RhymesAdapter shows banners there. Other rows pass their index, with those
     * slots counted, as the "pos" extra.
     */
    private void prepareRhymesData() {
        // the list is static, so drop entries left from an earlier onCreate
        rhymesList.clear();

        rhymesList.add(new Rhymes(0 ,"\u09b9\u09be\u099f\u09cd\u099f\u09bf\u09ae\u09be \u099f\u09bf\u09ae \u099f\u09bf\u09ae ", R.drawable.hatimatim,R.raw.hatimatim));
        rhymesList.add(new Rhymes(0 ,"\u09ad\u09cb\u09b0 \u09b9\u09b2\u09cb \u09a6\u09cb\u09b0 \u0996\u09cb\u09b2 ", R.drawable.vorhalo,R.raw.vorhalodor));
        rhymesList.add(new Rhymes(0 ,"\u0986\u09df\u09b0\u09c7 \u0986\u09df \u099f\u09bf\u09df\u09c7 ", R.drawable.ayreay_tiye,R.raw.ayreay_tiye));
        rhymesList.add(new Rhymes(0 ,"\u0993\u0987 \u09a6\u09c7\u0996\u09be \u09af\u09be\u09df \u09a4\u09be\u09b2 \u0997\u09be\u099b ", R.drawable.oiamder,R.raw.oidekha_tal));
        rhymesList.add(new Rhymes(0 ,"\u0996\u09cb\u0995\u09a8 \u0996\u09cb\u0995\u09a8 \u09a1\u09be\u0995 \u09aa\u09be\u09dc\u09bf ", R.drawable.khokan_khokan,R.raw.khokan_khokan));
        rhymesList.add(new Rhymes(0 ,"\u09a8\u09cb\u099f\u09a8 \u09a8\u09cb\u099f\u09a8 \u09aa\u09be\u09df\u09b0\u09be\u0997\u09c1\u09b2\u09bf ", R.drawable.noton_noton,R.raw.noton_noton));
        rhymesList.add(new Rhymes(0 ,"\u0986\u09a4\u09be \u0997\u09be\u099b\u09c7 \u09a4\u09cb\u09a4\u09be \u09aa\u09be\u0996\u09bf ", R.drawable.ata_gache,R.raw.atagache));
        rhymesList.add(new Rhymes(0 ,"\u0986\u09ae \u09aa\u09be\u09a4\u09be \u099c\u09cb\u09dc\u09be \u099c\u09cb\u09dc\u09be ", R.drawable.ampata,R.raw.ampata));
        rhymesList.add(new Rhymes(0 ,"\u0986\u09df \u0986\u09df \u099a\u09be\u0981\u09a6 \u09ae\u09be\u09ae\u09be", R.drawable.chad_mama,R.raw.chad_mama));
        rhymesList.add(new Rhymes(0 ,"\u0996\u09cb\u0995\u09a8 \u0996\u09cb\u0995\u09a8 \u0995\u09b0\u09c7 \u09ae\u09be\u09df ", R.drawable.khokan_dar,R.raw.khokan_dar));
        rhymesList.add(new Rhymes(0 ,"\u0993\u0996\u09be\u09a8\u09c7 \u0995\u09c7 \u09b0\u09c7? ", R.drawable.okhane,R.raw.okane_kre));
        // Sentinel row: RhymesAdapter matches the name "ads" exactly. Its drawable and audio are
        // not read when the row is drawn as a banner.
        rhymesList.add(new Rhymes(0 ,"ads", R.drawable.okhane,R.raw.okane_kre));
        rhymesList.add(new Rhymes(0 ,"\u09a4\u09be\u0987 \u09a4\u09be\u0987 \u09a4\u09be\u0987 ", R.drawable.tai_tai,R.raw.tai_tai));
        rhymesList.add(new Rhymes(0 ,"\u0986\u09ae\u09be\u09a6\u09c7\u09b0 \u099b\u09cb\u099f \u09a8\u09a6\u09c0 ", R.drawable.amader_choto,R.raw.amader_choto));
        rhymesList.add(new Rhymes(0 ,"\u0986\u09ae\u09bf \u09b9\u09ac  ", R.drawable.ami_hobo,R.raw.ami_hobo));
        rhymesList.add(new Rhymes(0 ,"\u09ac\u09be\u0995 \u09ac\u09be\u0995\u09c1\u09ae \u09aa\u09be\u09df\u09b0\u09be ", R.drawable.bakbakum,R.raw.bakbakum));
        rhymesList.add(new Rhymes(0 ,"\u099a\u09be\u0981\u09a6 \u0989\u09a0\u09c7\u099b\u09c7 \u09ab\u09c1\u09b2 \u09ab\u09c1\u099f\u09c7\u099b\u09c7  ", R.drawable.chand_utheche,R.raw.chad_utheche));
        rhymesList.add(new Rhymes(0 ,"\u0986\u09df \u09b0\u09c7 \u0986\u09df \u09ae\u09c7\u09a8\u09bf  ", R.drawable.ayreay_meni,R.raw.ayreay_meni));
        rhymesList.add(new Rhymes(0 ,"\u0986\u09df \u09ac\u09c3\u09b7\u09cd\u099f\u09bf \u099d\u09c7\u0981\u09aa\u09c7 ", R.drawable.aybristi,R.raw.aybristi));
        rhymesList.add(new Rhymes(0 ,"\u0998\u09c1\u09ae \u09aa\u09be\u09dc\u09be\u09a8\u09bf \u09ae\u09be\u09b8\u09bf \u09aa\u09bf\u09b8\u09bf  ", R.drawable.ghum_parani,R.raw.ghumparani));
        rhymesList.add(new Rhymes(0 ,"\u0986\u09ae\u09be\u09a6\u09c7\u09b0 \u0997\u09cd\u09b0\u09be\u09ae ", R.drawable.amader_gram,R.raw.amader_gram));
        rhymesList.add(new Rhymes(0 ,"\u09a6\u09cb\u09b2 \u09a6\u09cb\u09b2 \u09a6\u09c1\u09b2\u09c1\u09a8\u09bf ", R.drawable.doldol,R.raw.doldol));
        rhymesList.add(new Rhymes(0 ,"\u09b8\u09bf\u0982\u09b9 \u09ae\u09be\u09ae\u09be \u09b8\u09bf\u0982\u09b9 \u09ae\u09be\u09ae\u09be ", R.drawable.singha,R.raw.singha));
        // Second sentinel, at index 23, so the two banner rows are twelve positions apart.
        rhymesList.add(new Rhymes(0 ,"ads", R.drawable.okhane,R.raw.okane_kre));
        rhymesList.add(new Rhymes(0 ,"\u0996\u09cb\u0995\u09be \u09af\u09be\u09ac\u09c7 \u09b6\u09b6\u09c1\u09b0 \u09ac\u09be\u09dc\u09bf ", R.drawable.khoka_jabe,R.raw.khokajabesosur));
        rhymesList.add(new Rhymes(0 ,"\u099a\u09b2 \u099a\u09b2 \u099a\u09b2 \u0989\u09b0\u09cd\u09a6\u09cd\u09a7 \u0997\u0997\u09a8\u09c7 ", R.drawable.chol,R.raw.colcol));
        rhymesList.add(new Rhymes(0 ,"\u0996\u09cb\u0995\u09be \u0997\u09c7\u09b2\u09cb \u09ae\u09be\u099b \u09a7\u09b0\u09a4\u09c7 ", R.drawable.khoka_gelo_mach,R.raw.khoka_gelo_mach));
        rhymesList.add(new Rhymes(0 ,"\u0985\u09a6\u09c2\u09b0 \u09ac\u09be\u09a6\u09c1\u09dc \u099a\u09be\u09b2\u09a4\u09be \u09ac\u09be\u09a6\u09c1\u09dc  ", R.drawable.adur_badur,R.raw.adurbadur));

    }
    /**
     * Returning true marks the up navigation as handled after onBackPressed has run.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);

        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Each of the four menu ids calls a Utils helper with this activity and consumes the event by
     * returning true. Any other id goes to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.share)
        {
            Utils.shareEasySpa(MainActivity.this);
            return true;
        }
        else if (id == R.id.rate)
        {
            Utils.rateUs(MainActivity.this);
            return true;
        }
        else if (id == R.id.more)
        {
            Utils.moreApp(MainActivity.this);
            return true;
        }
        else if (id == R.id.feedBack)
        {
            Utils.shareToGMail(MainActivity.this);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
    /**
     * Used by both the back button and the up arrow. The activity is finished first, then either
     * the loaded interstitial or a StartApp ad is shown with this activity as context.
     */
    public void onBackPressed() {
        finish();
        if (mInterstitialAd != null) {
            mInterstitialAd.show(this);
        } else {
            StartAppAd.showAd(this);
        }
    }
}
