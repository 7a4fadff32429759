package com.google.android.gms.ads;

/** Google Mobile Ads stand-in: shows no ad. */
public abstract class AdListener {
    /**
     * The only callback offered; the library's listener has more, such as one for a failed load.
     */
    public void onAdLoaded() {
    }
}
