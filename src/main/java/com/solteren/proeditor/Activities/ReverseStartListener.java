/*
 * Click handler that begins the reverse flow by calling the reverse screen's startReverse method.
 */
package com.solteren.proeditor.Activities;

import android.view.View;

class ReverseStartListener implements View.OnClickListener {
    final ReverseActivity activity;

    ReverseStartListener(ReverseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startReverse();
    }
}
