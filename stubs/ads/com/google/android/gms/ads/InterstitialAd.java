// Stand-in for the ads service, which is not served here: an interstitial that never loads, so
// isLoaded() is false and callers go on at once.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest request) {
    }

    public void setAdListener(AdListener adListener) {
    }

    /**
     * Always false, unlike the real one once loaded.
     */
    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
