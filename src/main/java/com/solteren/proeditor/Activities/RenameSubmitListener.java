/*
 * Positive button of the side-by-side naming dialog. When a second video is present, it builds the
 * activity's command from the typed name. It then opens the progress screen with that command, the
 * destination and the longer of the two durations. Without a second video it only shows a toast.
 */
package com.solteren.proeditor.Activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;
import android.widget.EditText;
import android.widget.Toast;

class RenameSubmitListener implements DialogInterface.OnClickListener {

    final SideBySideRenameListener renameHolder;
    final EditText nameField;

    RenameSubmitListener(SideBySideRenameListener renameHolder, EditText nameField) {
        this.renameHolder = renameHolder;
        this.nameField = nameField;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {

        // The text is used as typed; an empty field is passed on as an empty name.
        String sideName = nameField.getText().toString();
        // Only the second video is tested before the command is built.
        if (renameHolder.activity.secondVideo != null) {
            renameHolder.activity.buildCommand(sideName);
            Intent intent = new Intent(renameHolder.activity, ProgressBarActivity.class);
            intent.putExtra("command", renameHolder.activity.command);
            intent.putExtra("destination", renameHolder.activity.destinationPath);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("type", "nonsticker");
            Log.d("video1", "Duration of 1st video: " + renameHolder.activity.firstDuration);
            Log.d("video2", "Duration of 2nd video: " + renameHolder.activity.secondDuration);
            // Picks the longer duration; for example, 40000 and 65000 send 65000. When the two are
            // equal the first is sent, which is the same value.
            if (renameHolder.activity.firstDuration > renameHolder.activity.secondDuration) {
                intent.putExtra("duration", renameHolder.activity.firstDuration);
            } else if (renameHolder.activity.firstDuration < renameHolder.activity.secondDuration) {
                intent.putExtra("duration", renameHolder.activity.secondDuration);
            } else {
                intent.putExtra("duration", renameHolder.activity.firstDuration);
            }
            renameHolder.activity.startActivity(intent);
        } else {
            Toast.makeText(renameHolder.activity.getApplicationContext(), "Please upload second video", Toast.LENGTH_LONG).show();
        }

    }
}
