/*
 * Posted when compression starts. It titles and shows the reverse screen's progress dialog, then
 * stamps the start time that CompressSuccessRunnable subtracts to log how long compression took.
 */
package com.solteren.proeditor.Activities;

class CompressStartRunnable implements Runnable {
    final CompressorCallback compressor;

    CompressStartRunnable(CompressorCallback compressor) {
        this.compressor = compressor;
    }

    @Override
    public void run() {
        compressor.reverseActivity.progressDialog.setMessage("Compressing please wait");
        compressor.reverseActivity.progressDialog.setTitle("Compress Video");
        compressor.reverseActivity.progressDialog.show();
        compressor.reverseActivity.compressStartTime = System.currentTimeMillis();
    }
}
