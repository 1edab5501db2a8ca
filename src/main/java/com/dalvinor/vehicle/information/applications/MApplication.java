package com.dalvinor.vehicle.information.applications;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.sdm.rajasthan.rto.info.R;

/**
 * Application subclass that holds one interstitial object for the whole process, so every activity
 * that calls showAd shares it.
 */
public class MApplication extends Application {

    private InterstitialAd interstitialAd;
    private final String[] adKeywords = new String[]{"", "", ""};

    @Override
    public void onCreate() {
        super.onCreate();
    }

    private AdRequest buildAdRequest() {
        AdRequest.Builder builder = new AdRequest.Builder();
        for (String keyword : adKeywords) {
            builder.addKeyword(keyword);
        }
        return builder.build();
    }

    /**
     * The banner is added only when bannerAdUnitId is non-null. With a null view, the
     * R.id.adView container is looked up in the activity's own layout.
     */
    public void showAd(Activity activity, View view, String bannerAdUnitId, String interstitialAdUnitId) {

        AdView adView = new AdView(activity);
        if (bannerAdUnitId != null) {
            adView.setAdSize(AdSize.SMART_BANNER);
            adView.setAdUnitId(bannerAdUnitId);
            ViewGroup mContainer;
            if (view != null) mContainer = (ViewGroup) view.findViewById(R.id.adView);
            else mContainer = (ViewGroup) activity.findViewById(R.id.adView);
            mContainer.addView(adView);
            adView.loadAd(buildAdRequest());
        }

        // Created once, on the first call, with the application's context and that call's
        // interstitial id. Ids passed in later calls are ignored.
        if (interstitialAd == null) {
            interstitialAd = new InterstitialAd(this);
            interstitialAd.setAdUnitId(interstitialAdUnitId);
        }
        if (interstitialAd.isLoaded()) interstitialAd.show();
        if (!interstitialAd.isLoading()) interstitialAd.loadAd(buildAdRequest());
    }

}
