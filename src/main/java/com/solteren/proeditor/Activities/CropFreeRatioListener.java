/*
 * Click handler that unlocks the crop frame's aspect ratio so the frame can be resized freely,
 * then refreshes the crop view.
 */
package com.solteren.proeditor.Activities;

import android.view.View;

class CropFreeRatioListener implements View.OnClickListener {
    final CropActivityNew activity;

    CropFreeRatioListener(CropActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.mCropVideoView.setFixedAspectRatio(false);
        activity.updateCropView();
    }
}
