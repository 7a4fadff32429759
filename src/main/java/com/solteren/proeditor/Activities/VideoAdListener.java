/*
 * Ad listener for the video screen that shows the interstitial as soon as loading finishes,
 * checking isLoaded first so show is called only on a loaded ad.
 */
package com.solteren.proeditor.Activities;

import com.google.android.gms.ads.AdListener;

class VideoAdListener extends AdListener {
    final VideoViewActivity activity;

    VideoAdListener(VideoViewActivity activity) {
        this.activity = activity;
    }

    public void showAdIfLoaded() {
        if (activity.interstitialAd.isLoaded()) {
            activity.interstitialAd.show();
        }
    }

    @Override
    public void onAdLoaded() {
        showAdIfLoaded();
    }
}
