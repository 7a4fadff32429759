/*
 * Runs when the compressor callback posts it after a failed compression, closing the reverse
 * screen's progress dialog and showing a long "compression failed" toast.
 */
package com.solteren.proeditor.Activities;

import android.widget.Toast;

class CompressFailureRunnable implements Runnable {
    final CompressorCallback compressor;

    CompressFailureRunnable(CompressorCallback compressor) {
        this.compressor = compressor;
    }

    @Override
    public void run() {
        compressor.reverseActivity.progressDialog.dismiss();
        Toast.makeText(compressor.reverseActivity.getApplicationContext(), "compression failed", Toast.LENGTH_LONG).show();
    }
}
