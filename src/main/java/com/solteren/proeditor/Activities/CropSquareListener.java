/*
 * Click handler that locks the crop frame to a 10 by 10 ratio, which is square, then refreshes the
 * crop view to show it.
 */
package com.solteren.proeditor.Activities;

import android.view.View;

class CropSquareListener implements View.OnClickListener {
    final CropActivityNew activity;

    CropSquareListener(CropActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.mCropVideoView.setFixedAspectRatio(true);
        activity.mCropVideoView.setAspectRatio(10, 10);
        activity.updateCropView();
    }
}
