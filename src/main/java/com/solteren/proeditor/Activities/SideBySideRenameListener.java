/*
 * Click handler that builds and shows the naming dialog for the side-by-side output. The dialog
 * holds a single-line text field with margins, prefilled with a default name. Its cancel and
 * submit buttons are handled by RenameCancelListener and RenameSubmitListener.
 */
package com.solteren.proeditor.Activities;

import android.support.v7.app.AlertDialog;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

class SideBySideRenameListener implements View.OnClickListener {
    final SideBySideActivity activity;

    SideBySideRenameListener(SideBySideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // setMargins takes pixels: 50 on the left and right, none above and 100 below the field.
        params.setMargins(50, 0, 50, 100);

        final EditText text = new EditText(activity);
        text.setLayoutParams(params);
        text.setGravity(Gravity.TOP | Gravity.START);
        text.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
        text.setLines(1);
        text.setMaxLines(1);


        // The default name is "side_" plus whole seconds of the current time; a clock of 12345678
        // ms gives "side_12345".
        text.setText("side_" + System.currentTimeMillis() / 1000);

        layout.addView(text, params);
        builder.setTitle("New Name ");
        builder.setMessage("Change video name");
        builder.setView(layout);
        builder.setNegativeButton("cancel", new RenameCancelListener(this));
        // The submit listener receives the field itself, so it reads whatever text is there when
        // Submit is tapped.
        builder.setPositiveButton("Submit", new RenameSubmitListener(this, text));
        builder.show();
    }
}
