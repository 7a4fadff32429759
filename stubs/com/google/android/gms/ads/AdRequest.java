package com.google.android.gms.ads;

/** Google Mobile Ads stand-in: shows no ad. */
public class AdRequest {
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
