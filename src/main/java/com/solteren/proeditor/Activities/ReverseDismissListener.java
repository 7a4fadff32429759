/*
 * Dialog button handler for the reverse screen that only dismisses its own dialog and changes
 * nothing on the activity.
 */
package com.solteren.proeditor.Activities;

import android.content.DialogInterface;

class ReverseDismissListener implements DialogInterface.OnClickListener {
    final ReverseActivity activity;

    ReverseDismissListener(ReverseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
