/*
 * Receives the thumbnail that Blurry blurs asynchronously for the recent-video action. It shows
 * the blurred image behind the picker screen, stores it in the shared bitmap holder, hides the
 * progress bar and then notifies the picker activity.
 */
package com.solteren.proeditor.Activities;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import core.video.editor.util.BitmapHolder;
import jp.wasabeef.blurry.Blurry;

class BlurredImageCallback implements Blurry.ImageComposer.ImageComposerListener {

     final BitmapHolder bitmapHolder;
     /**
      * The picker activity is reached through the listener that started the blur.
      */
     final RecentVideoListener recentHolder;

    BlurredImageCallback(RecentVideoListener recentVideoHolder, BitmapHolder bitmapHolder) {
        this.recentHolder = recentVideoHolder;
        this.bitmapHolder = bitmapHolder;
    }

    @Override
    public void onImageReady(BitmapDrawable bitmapDrawable) {

        Bitmap bitmapImage = bitmapDrawable.getBitmap();
        recentHolder.activity.imageViewBlurredImg.setImageBitmap(bitmapImage);
        bitmapHolder.setBitmap(bitmapImage);
        recentHolder.activity.progressBar.setVisibility(View.GONE);
        // Called last, so the activity sees the image view, holder and progress bar already
        // updated.
        recentHolder.activity.onBlurredImageReady();
    }
}
