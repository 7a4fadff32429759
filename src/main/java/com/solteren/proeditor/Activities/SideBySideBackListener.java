/*
 * Click handler that passes a tap on the back control to the side-by-side screen's handleBack
 * method.
 */
package com.solteren.proeditor.Activities;

import android.view.View;

class SideBySideBackListener implements View.OnClickListener {
    final SideBySideActivity activity;

    SideBySideBackListener(SideBySideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.handleBack();
    }
}
