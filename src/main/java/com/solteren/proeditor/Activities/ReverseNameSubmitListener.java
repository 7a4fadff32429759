/*
 * Positive button of the reverse naming dialog. It stores the typed name as both video and output
 * name, then routes by length and resolution. Videos of three minutes or less that are under 720
 * on either side go straight to the progress screen with the original path. Other videos within
 * three minutes go through compressVideo, whose success path continues the same hand-off. Longer
 * videos are refused with a toast.
 */
package com.solteren.proeditor.Activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.Toast;

class ReverseNameSubmitListener implements DialogInterface.OnClickListener {
    final ReverseActivity reverseActivity;

    final EditText nameField;

    ReverseNameSubmitListener(ReverseActivity activity, EditText nameField) {
        this.reverseActivity = activity;
        this.nameField = nameField;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        reverseActivity.videoName = nameField.getText().toString();
        reverseActivity.outputName = nameField.getText().toString();
        dialogInterface.dismiss();

        // videoResolution holds width and height as strings; a non-numeric entry makes parseInt
        // throw NumberFormatException.
        int videoWidth = Integer.parseInt(reverseActivity.videoResolution[0]);
        int videoHeight = Integer.parseInt(reverseActivity.videoResolution[1]);
        // 3 * 60 * 1000 = 180000, compared directly against videoDuration, so exactly 180000 is
        // still accepted.
        final int threeMinutes = 3 * 60 * 1000;

        if (reverseActivity.videoDuration <= threeMinutes) {
            // A 1280x640 video skips compression because its height is under 720; only both sides
            // at 720 or more lead to compression.
            if (videoWidth < 720 || videoHeight < 720) {
                reverseActivity.buildCommand(reverseActivity.videoName, false);
                reverseActivity.videoPlayer.release();
                Intent intent = new Intent(reverseActivity, ProgressBarActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("destination", reverseActivity.destinationPath);
                intent.putExtra("path", reverseActivity.videoPath);
                intent.putExtra("isAudioReverse", reverseActivity.checkBoxAudio.isChecked());
                intent.putExtra("command", reverseActivity.command);
                intent.putExtra("type", "reverse");
                intent.putExtra("duration", String.valueOf(reverseActivity.videoDuration));
                reverseActivity.startActivity(intent);
            } else {
                reverseActivity.compressVideo();
            }
        } else {
            Toast.makeText(reverseActivity.getApplicationContext(), "Sorry, you cannot reverse video greater than 3 minutes", Toast.LENGTH_LONG).show();
        }

    }
}
