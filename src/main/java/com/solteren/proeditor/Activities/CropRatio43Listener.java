/*
 * Click handler that locks the crop frame to a 4 by 3 ratio, wider than it is tall, then refreshes
 * the crop view so the new frame shows.
 */
package com.solteren.proeditor.Activities;

import android.view.View;

class CropRatio43Listener implements View.OnClickListener {
    final CropActivityNew activity;

    CropRatio43Listener(CropActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.mCropVideoView.setFixedAspectRatio(true);
        activity.mCropVideoView.setAspectRatio(4, 3);
        activity.updateCropView();
    }
}
