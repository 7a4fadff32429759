/*
 * Click handler that plays the finished output in VideoViewActivity. It wraps the output path in a
 * content URI from the app's FileProvider and passes that URI as the "uri" string extra.
 */
package com.solteren.proeditor.Activities;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.FileProvider;
import android.view.View;

import java.io.File;

class ProgressPlayListener implements View.OnClickListener {
    final ProgressBarActivity activity;

    ProgressPlayListener(ProgressBarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        File videoFile=new File(activity.outputPath);
        // The authority must match a provider declared for the app and the file must lie under its
        // configured paths, or getUriForFile throws IllegalArgumentException.
        Uri fileUri= FileProvider.getUriForFile(activity, "com.solteren.proeditor.provider",videoFile);
        Intent intent=new Intent(activity, VideoViewActivity.class);
        intent.putExtra("uri",fileUri.toString());
        activity.startActivity(intent);
    }
}
