/*
 * Click handler that asks the conversion screen to run the conversion again through its
 * retryConversion method.
 */
package com.solteren.proeditor.Activities;

import android.view.View;

class ConversionRetryListener implements View.OnClickListener {
    final ConversionActivity activity;

    ConversionRetryListener(ConversionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.retryConversion();
    }
}
