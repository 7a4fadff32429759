/*
 * Click handler that hands a tap on its view to the background music screen's onBackPressed, the
 * same path a system back press takes.
 */
package com.solteren.proeditor.Activities;

import android.view.View;

class BgMusicBackListener implements View.OnClickListener {
    final BgMusicActivity activity;

    BgMusicBackListener(BgMusicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
