package com.solteren.proeditor.Activities;

import android.util.Log;

/**
 * Every outcome is posted to reverseActivity.handler rather than touching the dialog or the
 * activity directly.
 */
class CompressorCallback implements com.vincent.videocompressor.i.a_2 {
    final ReverseActivity reverseActivity;

    CompressorCallback(ReverseActivity reverseActivity) {
        this.reverseActivity = reverseActivity;
    }

    @Override
    public void onStart() {
        reverseActivity.handler.post(new CompressStartRunnable(this));
    }

    @Override
    public void onSuccess() {
        reverseActivity.handler.post(new CompressSuccessRunnable(this));
    }

    @Override
    public void a() {
        reverseActivity.handler.post(new CompressFailureRunnable(this));
    }
    
    @Override
    public void a(float v) {
        // Progress is only logged, printing v as received with a percent sign.
        Log.d("progress1",v+"%");

    }
}
