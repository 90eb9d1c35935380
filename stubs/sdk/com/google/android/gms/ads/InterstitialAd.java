/*
 * Stand-in for Google Mobile Ads' interstitial (stubs/, not Google's code): there is no ad
 * network here; a loaded ad is "shown" by saying so.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

    private String adUnitId;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest request) {
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        System.out.println("  ads: interstitial shown (" + adUnitId + ")");
        loaded = false;
    }
}
