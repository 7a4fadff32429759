/*
 * Click handler that passes the progress screen's output path to its shareVideo method so the
 * finished video can be shared.
 */
package com.solteren.proeditor.Activities;

import android.view.View;

class ProgressShareListener implements View.OnClickListener {
    final ProgressBarActivity activity;

    ProgressShareListener(ProgressBarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.shareVideo(activity.outputPath);
    }
}
