/*
 * Click handler that asks the crop screen to rotate the video through its rotateVideo method.
 */
package com.solteren.proeditor.Activities;

import android.view.View;

class CropRotateListener implements View.OnClickListener {
    final CropActivityNew activity;

    CropRotateListener(CropActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.rotateVideo();
    }
}
