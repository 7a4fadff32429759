/*
 * Click handler that opens the video picker while fewer than two videos are selected and otherwise
 * shows a short toast, so this button never adds a third video.
 */
package com.solteren.proeditor.Activities;

import android.view.View;
import android.widget.Toast;

class SideBySideAddListener implements View.OnClickListener {
    final SideBySideActivity activity;

    SideBySideAddListener(SideBySideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.selectedVideos.size() < 2) {
            activity.pickVideo();
        } else {
            Toast.makeText(activity, "Only allowed to upload two videos", Toast.LENGTH_SHORT).show();
        }
    }
}
