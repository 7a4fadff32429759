/*
 * Click handler that closes the crop screen, first pausing and releasing its player when one
 * exists.
 */
package com.solteren.proeditor.Activities;

import android.view.View;

class CropCloseListener implements View.OnClickListener {
    final CropActivityNew activity;

    CropCloseListener(CropActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The player may be null, so it is checked before being stopped.
        if (activity.player != null) {
            activity.player.play(false);
            activity.player.release();
        }
        activity.finish();
    }
}
