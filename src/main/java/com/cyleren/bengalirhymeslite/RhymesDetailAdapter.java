/*
 * Supplies ViewPager pages, one per list entry. Each page is inflated from rhymes_item_slide,
 * shows the entry's drawable and loads its own AdMob banner. If that banner fails, a StartApp
 * banner is added to the page's idAds container instead. The page's root view is also the key
 * object returned to the pager, so isViewFromObject and destroyItem both rely on that root being a
 * RelativeLayout.
 */
package com.cyleren.bengalirhymeslite;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.startapp.sdk.ads.banner.Banner;

import java.util.ArrayList;

public class RhymesDetailAdapter extends PagerAdapter {

    /**
     * This empty list is replaced by the constructor argument and only exists until construction
     * finishes.
     */
    private ArrayList<Rhymes> imageArray = new ArrayList<Rhymes>();
    private LayoutInflater inflater;
    private Activity activity;

    public RhymesDetailAdapter(Activity activity, ArrayList<Rhymes> imageArray) {
        this.activity = activity;
        this.imageArray = imageArray;
    }

    @Override
    public int getCount() {
        return this.imageArray.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The key object is the page view itself, so matching is reference equality. The cast
        // throws ClassCastException if the key is not a RelativeLayout.
        return view == ((RelativeLayout) object);
    }

    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {
        // The inflater is fetched again on each call and saved in the field, though only this call
        // uses it.
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View viewLayout = inflater.inflate(R.layout.rhymes_item_slide, container, false);

        ImageView imgView = viewLayout.findViewById(R.id.imgView);
        // Shows the entry's drawable as the page background. Any entry passed in, including an
        // "ads" sentinel, gets a page here.
        imgView.setBackground(activity.getResources().getDrawable(imageArray.get(position).getImgDrawable()));

        AdView mAdView;
        mAdView = viewLayout.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        // Every page sends its own ad request, so each page the pager builds, including offscreen
        // neighbours, loads a separate banner.
        mAdView.loadAd(adRequest);

        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                // fall back to a StartApp banner when the AdMob banner fails
                try {
                    // Looks up the container from the page view captured by the listener, so the
                    // fallback banner goes onto the same page whose AdMob load failed.
                    RelativeLayout rlAd = viewLayout.findViewById(R.id.idAds);
                    Banner adRect;
                    RelativeLayout.LayoutParams adRectParams;
                    adRect = new Banner(activity);
                    adRectParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
                    adRectParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    adRectParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

                    rlAd.addView(adRect, adRectParams);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // The pager needs the page added to the container here. The same view is returned as the
        // key that isViewFromObject compares against.
        container.addView(viewLayout);
        return viewLayout;
    }

    /**
     * Removes the view that instantiateItem returned and destroys its banner; the cast matches the
     * one in isViewFromObject.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removing the view and destroying the AdView both act on the same page root. The AdView
        // is found again by id rather than kept in a field.
        container.removeView((RelativeLayout) object);
        ((AdView) ((RelativeLayout) object).findViewById(R.id.adView)).destroy();

    }
}
