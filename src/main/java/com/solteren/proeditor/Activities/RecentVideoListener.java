/*
 * Click handler that loads the most recent video. It resolves the recent URI to a file path and
 * shows a toast when no usable file exists. Otherwise it swaps the picker layout for the player
 * view and starts an asynchronous blur of the video's thumbnail, whose result BlurredImageCallback
 * applies.
 */
package com.solteren.proeditor.Activities;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.Toast;

import java.io.File;

import core.video.editor.util.BitmapHolder;
import core.video.editor.util.PathUtil;
import core.video.editor.util.VideoThumbnailUtil;
import jp.wasabeef.blurry.Blurry;

class RecentVideoListener implements View.OnClickListener {
    final VideoPickerActivity activity;

    RecentVideoListener(VideoPickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Stored on the activity so the thumbnail step and later code use the same URI.
        activity.recentVideoUri=activity.getRecentVideoUri();

        String videoPath = PathUtil.getPath(activity,activity.recentVideoUri);

        // A missing path, a missing URI or a path with no file on disk each count as no recent
        // video.
        if (videoPath==null || activity.recentVideoUri==null || !new File(videoPath).exists()) {
            Toast.makeText(activity.getApplicationContext(), "No recent video found", Toast.LENGTH_LONG).show();
        } else {
            activity.coordinatorLayout.setVisibility(View.GONE);
            activity.blurView.setVisibility(View.GONE);
            activity.imageViewLogo.setVisibility(View.GONE);
            activity.simpleExoPlayerView.setVisibility(View.VISIBLE);

            Bitmap image = VideoThumbnailUtil.getThumbnail(activity,activity.recentVideoUri);

            BitmapHolder bitmapHolder = BitmapHolder.getInstance();

            // Without a thumbnail nothing is blurred and BlurredImageCallback never runs, so the
            // progress bar and blurred image stay as they were.
            if (image != null) {
                // blur the thumbnail asynchronously into the background image view
                Blurry.Composer builder = Blurry.with(activity);
                // Blur radius 90 is passed straight to Blurry.
                builder.radius(90);
                builder.async(new BlurredImageCallback(this,bitmapHolder));
                builder.from(image).into(activity.imageViewBlurredImg);
            }
        }
    }
}
