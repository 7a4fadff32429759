/*
 * Adapts the video compressor's listener to the reverse screen. Start, success and failure each
 * post their own Runnable to the activity's handler, which does the dialog and navigation work,
 * while progress reports are only logged.
 */
package com.solteren.proeditor.Activities;

import android.util.Log;

class CompressorCallback implements com.vincent.videocompressor.VideoCompress.CompressListener {
    final ReverseActivity reverseActivity;

    CompressorCallback(ReverseActivity reverseActivity) {
        this.reverseActivity = reverseActivity;
    }

    @Override
    public void onStart() {
        // Each post creates a fresh Runnable that reads the activity back through this callback's
        // reverseActivity field.
        reverseActivity.handler.post(new CompressStartRunnable(this));
    }

    @Override
    public void onSuccess() {
        reverseActivity.handler.post(new CompressSuccessRunnable(this));
    }

    @Override
    public void onFail() {
        reverseActivity.handler.post(new CompressFailureRunnable(this));
    }
    
    @Override
    public void onProgress(float percent) {
        // Progress is only logged, printing percent as received with a percent sign.
        Log.d("progress1",percent+"%");

    }
}
