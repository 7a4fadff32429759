/*
 * Click handler that releases the reverse screen's video player before finishing the activity, so
 * the player is freed on the way out.
 */
package com.solteren.proeditor.Activities;

import android.view.View;

class ReverseFinishListener implements View.OnClickListener {
    final ReverseActivity activity;

    ReverseFinishListener(ReverseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.videoPlayer.release();
        activity.finish();
    }
}
