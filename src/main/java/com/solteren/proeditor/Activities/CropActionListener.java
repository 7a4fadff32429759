/*
 * Click handler that starts the crop on the crop screen by calling its startCrop method.
 */
package com.solteren.proeditor.Activities;

import android.view.View;

class CropActionListener implements View.OnClickListener {
    final CropActivityNew activity;

    CropActionListener(CropActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startCrop();
    }
}
