package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** Google Mobile Ads stand-in: shows no ad. */
public class InterstitialAd {
    private AdListener adListener;
    private boolean loaded;
    public boolean shown;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /** Reports the ad as loaded, later, on the main thread. */
    public void loadAd(AdRequest request) {
        // Always reports success and makes no network request, so a failed load is never reported.
        new Handler(Looper.getMainLooper()).post(() -> {
            loaded = true;
            if (adListener != null) {
                adListener.onAdLoaded();
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        // Only records the call; no ad appears.
        shown = true;
    }
}
