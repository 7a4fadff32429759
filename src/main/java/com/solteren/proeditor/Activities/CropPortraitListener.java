/*
 * Click handler that locks the crop frame to an 8 by 16 ratio, twice as tall as it is wide, then
 * refreshes the crop view.
 */
package com.solteren.proeditor.Activities;

import android.view.View;

class CropPortraitListener implements View.OnClickListener {
    final CropActivityNew activity;

    CropPortraitListener(CropActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.mCropVideoView.setFixedAspectRatio(true);
        activity.mCropVideoView.setAspectRatio(8, 16);
        activity.updateCropView();
    }
}
