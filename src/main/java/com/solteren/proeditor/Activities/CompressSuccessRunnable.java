/*
 * Posted when compression succeeds. It closes the dialog, logs the elapsed time and rebuilds the
 * reverse command. When a duration is known, it releases the preview player and sends the
 * compressed file to the progress screen.
 */
package com.solteren.proeditor.Activities;

import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

class CompressSuccessRunnable implements Runnable {
    final CompressorCallback compressor;

    CompressSuccessRunnable(CompressorCallback compressor) {
        this.compressor = compressor;
    }

    @Override
    public void run() {
        compressor.reverseActivity.progressDialog.dismiss();
        compressor.reverseActivity.compressEndTime = System.currentTimeMillis();
        // Milliseconds divided by 1000.0f give fractional seconds; a start of 1000 and an end of
        // 3500 log "2.5 seconds".
        Log.d("timecost", ((compressor.reverseActivity.compressEndTime - compressor.reverseActivity.compressStartTime) / 1000.0f) + " seconds");
        // The second argument is true here and false on the direct path in
        // ReverseNameSubmitListener, so buildCommand is told which path called it.
        compressor.reverseActivity.buildCommand(compressor.reverseActivity.videoName, true);
        Toast.makeText(compressor.reverseActivity.getApplicationContext(), "compression finished.", Toast.LENGTH_LONG).show();
        // A zero duration skips the hand-off, leaving the user on the reverse screen with only the
        // toast.
        if (compressor.reverseActivity.videoDuration != 0) {
            compressor.reverseActivity.videoPlayer.release();
            // FLAG_ACTIVITY_CLEAR_TOP reuses a ProgressBarActivity already in the task and
            // finishes the activities above it.
            Intent intent = new Intent(compressor.reverseActivity, ProgressBarActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("destination", compressor.reverseActivity.destinationPath);
            intent.putExtra("path", compressor.reverseActivity.compressedFile.getAbsolutePath());
            intent.putExtra("isAudioReverse", compressor.reverseActivity.checkBoxAudio.isChecked());
            intent.putExtra("type", "reverse");
            // The duration is sent as a string, as on the direct path in
            // ReverseNameSubmitListener.
            intent.putExtra("duration", String.valueOf(compressor.reverseActivity.videoDuration));
            intent.putExtra("command", compressor.reverseActivity.command);
            compressor.reverseActivity.startActivity(intent);
        }
    }
}
