// Stand-in for the Mobile Ads SDK's InterstitialAd, which is not served here: it never loads, so
// it is never shown, and it makes no network call.
package com.google.android.gms.ads;

import android.content.Context;

public final class InterstitialAd {
    private String adUnitId;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public boolean isLoaded() {
        return false;
    }

    public boolean isLoading() {
        return false;
    }

    public void show() {
    }

    public void loadAd(AdRequest request) {
    }
}
