/*
 * Reaches RhymesDetailsActivity the way a user would. The @Before method starts MainActivity,
 * clicks row 12, the first rhyme after the ads slot at 11, and keeps the intent that the click
 * started, and each test builds the details activity from that intent. shownPage finds the page on
 * screen, which ViewPager does not return as a view.
 */
package com.cyleren.bengalirhymeslite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.startapp.sdk.ads.banner.Banner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class RhymesDetailsActivityTest {

    /**
     * The intent that MainActivity started for row 12, set anew before each test.
     */
    private Intent tapped;

    @Before
    public void tapTheRhymeAfterTheFirstAdsSlot() {
        // Robolectric's MediaPlayer opens nothing unless told what a source holds
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo());
        MainActivity main = MainActivityTest.start();
        MainActivityTest.rowAt(main.findViewById(R.id.my_recycler_view), 12).performClick();
        tapped = shadowOf(main).getNextStartedActivity();
    }

    /** The page that the pager has scrolled into view. */
    private static View shownPage(ViewPager pager) {
        // ViewPager lays out the neighbouring pages beside the current one, so the page in view is
        // the child whose left edge equals scrollX. With pages w px wide and no margin, page 12
        // sits at left 12w.
        for (int i = 0; ; i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                return pager.getChildAt(i);
            }
        }
    }

    @Test
    public void tappedRhymeOpensOnItsPageAndPlaysItsAudio() {
        assertEquals(RhymesDetailsActivity.class.getName(), tapped.getComponent().getClassName());
        assertEquals("12", tapped.getStringExtra("pos"));

        ActivityController<RhymesDetailsActivity> controller = Robolectric.buildActivity(RhymesDetailsActivity.class, tapped).setup();
        RhymesDetailsActivity details = controller.get();
        ViewPager pager = details.findViewById(R.id.viewPager);
        assertEquals(12, pager.getCurrentItem());
        assertSame(details.getDrawable(R.drawable.tai_tai).getConstantState(),
                shownPage(pager).findViewById(R.id.imgView).getBackground().getConstantState());
        MediaPlayer first = details.mediaPlayer;
        assertTrue(first.isPlaying());
        assertEquals(R.raw.tai_tai, shadowOf(first).getSourceResId());

        // setCurrentItem calls onPageSelected at once, so by the next line the first player has
        // been released and the second is playing page 13's audio.
        pager.setCurrentItem(13);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
        assertTrue(details.mediaPlayer.isPlaying());
        assertEquals(R.raw.amader_choto, shadowOf(details.mediaPlayer).getSourceResId());

        // destroy runs onDestroy, which releases the player that is still playing.
        controller.destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(details.mediaPlayer).getState());
    }

    @Test
    public void pageWhoseAdMobBannerFailsGetsAStartAppBanner() {
        RhymesDetailsActivity details = Robolectric.buildActivity(RhymesDetailsActivity.class, tapped).setup().get();

        ViewGroup ads = shownPage(details.findViewById(R.id.viewPager)).findViewById(R.id.idAds);
        // idAds holds exactly one view, the StartApp Banner, because the AdView stub fails every
        // request.
        assertEquals(1, ads.getChildCount());
        assertTrue(ads.getChildAt(0) instanceof Banner);
    }
}
