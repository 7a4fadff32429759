/*
 * Click handler that only refreshes the crop view through updateCropView; it changes no ratio and
 * calls no crop.
 */
package com.solteren.proeditor.Activities;

import android.view.View;

class CropSaveListener implements View.OnClickListener {
    final CropActivityNew activity;

    CropSaveListener(CropActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.updateCropView();
    }
}
