/*
 * Negative button of the side-by-side naming dialog; it only dismisses the dialog, so the name and
 * the selected videos stay as they were.
 */
package com.solteren.proeditor.Activities;

import android.content.DialogInterface;

class RenameCancelListener implements DialogInterface.OnClickListener {
    final SideBySideRenameListener dialogHolder;

    RenameCancelListener(SideBySideRenameListener dialogHolder) {
        this.dialogHolder = dialogHolder;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
