/*
 * Click handler that locks the crop frame to a 16 by 8 ratio, twice as wide as it is tall, then
 * refreshes the crop view.
 */
package com.solteren.proeditor.Activities;

import android.view.View;

class CropLandscapeListener implements View.OnClickListener {
    final CropActivityNew activity;

    CropLandscapeListener(CropActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.mCropVideoView.setFixedAspectRatio(true);
        activity.mCropVideoView.setAspectRatio(16, 8);
        activity.updateCropView();
    }
}
