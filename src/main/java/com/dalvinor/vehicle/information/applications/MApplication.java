package com.dalvinor.vehicle.information.applications;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.c_2;
import com.google.android.gms.ads.d_2;
import com.google.android.gms.ads.e_2;
import com.google.android.gms.ads.h;
import com.sdm.rajasthan.rto.info.R;

/**
 * Application subclass that holds one interstitial object for the whole process, so every activity
 * that calls showAd shares it.
 */
public class MApplication extends Application {

    private h interstitialAd;
    private final String[] adKeywords = new String[]{"", "", ""};

    @Override
    public void onCreate() {
        super.onCreate();
    }

    private c_2 buildAdRequest() {
        c_2.a_2 builder = new c_2.a_2();
        for (String keyword : adKeywords) {
            builder.b(keyword);
        }
        return builder.a();
    }

    /**
     * The banner is added only when ADMOB_APP_PARENT_ID is non-null. With a null view, the
     * R.id.adView container is looked up in the activity's own layout.
     */
    public void showAd(Activity activity, View view, String ADMOB_APP_PARENT_ID, String ADMOB_INTERSTITIAL_ID) {

        e_2 adView = new e_2(activity);
        if (ADMOB_APP_PARENT_ID != null) {
            adView.setAdSize(d_2.g);
            adView.setAdUnitId(ADMOB_APP_PARENT_ID);
            ViewGroup mContainer;
            if (view != null) mContainer = (ViewGroup) view.findViewById(R.id.adView);
            else mContainer = (ViewGroup) activity.findViewById(R.id.adView);
            mContainer.addView(adView);
            adView.a(buildAdRequest());
        }

        // Created once, on the first call, using that call's activity and interstitial id. Ids
        // passed in later calls are ignored.
        if (interstitialAd == null) {
            interstitialAd = new h(activity);
            interstitialAd.a(ADMOB_INTERSTITIAL_ID);
        }
        if (interstitialAd.b()) interstitialAd.d();
        if (!interstitialAd.c()) interstitialAd.a(buildAdRequest());
    }

}
