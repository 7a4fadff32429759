/*
 * Entry screen: each tool button stores a PickerAction and opens the system video picker; the
 * returned video is converted to a file path and opened in the matching tool activity. The
 * recent-video button looks up the newest video in the device's MediaStore; onBlurredImageReady
 * then plays it in this screen's player view. pickerAction is the state that links a button to the
 * result that arrives later.
 */
package com.solteren.proeditor.Activities;

import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.google.android.exoplayer2.ui.PlayerView;
import com.solteren.proeditor.R;

import core.video.editor.util.PathUtil;
import core.video.editor.util.PickerAction;

/**
 * Launcher: each tool's button picks a video for it; the recent button plays the newest video.
 */
public class VideoPickerActivity extends AppCompatActivity {
    /**
     * The video that onBlurredImageReady plays.
     */
    Uri recentVideoUri;
    CoordinatorLayout coordinatorLayout;
    View blurView;
    ImageView imageViewLogo;
    PlayerView simpleExoPlayerView;
    ImageView imageViewBlurredImg;
    ProgressBar progressBar;
    /**
     * Set just before the picker opens; onActivityResult reads it to choose the tool.
     */
    PickerAction pickerAction;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_picker);
        coordinatorLayout = findViewById(R.id.coordinatorLayout);
        blurView = findViewById(R.id.blurView);
        imageViewLogo = findViewById(R.id.imageViewLogo);
        simpleExoPlayerView = findViewById(R.id.simpleExoPlayerView);
        imageViewBlurredImg = findViewById(R.id.imageViewBlurredImg);
        progressBar = findViewById(R.id.progressBar);
        findViewById(R.id.buttonMusic).setOnClickListener(new PickerCategoryListener(this));
        findViewById(R.id.buttonReverse).setOnClickListener(new PickerDurationListener(this));
        findViewById(R.id.buttonCrop).setOnClickListener(new PickerFilterListener(this));
        findViewById(R.id.buttonRotate).setOnClickListener(new PickerSourceListener(this));
        findViewById(R.id.buttonSideBySide).setOnClickListener(new PickerOtherListener(this));
        findViewById(R.id.buttonConvert).setOnClickListener(new PickerTypeListener(this));
        findViewById(R.id.buttonRecent).setOnClickListener(new RecentVideoListener(this));
    }

    /** The newest video of the device by date added, or null. */
    Uri getRecentVideoUri() {
        Uri videos = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        String[] projection = {MediaStore.Video.Media._ID};
        // Sorting by date added, newest first, puts the wanted row first; only the _id column is
        // fetched.
        try (Cursor cursor = getContentResolver().query(videos, projection, null, null,
                MediaStore.Video.Media.DATE_ADDED + " DESC")) {
            // An empty result or a null cursor gives null. With ids 2 (added 500) and 3 (added
            // 300), id 2 comes first and the Uri becomes the collection Uri plus "/2".
            return cursor != null && cursor.moveToFirst() ? ContentUris.withAppendedId(videos, cursor.getLong(0)) : null;
        }
    }

    void pickVideo(PickerAction action) {
        pickerAction = action;
        // Request code 1 marks this as a tool pick in onActivityResult.
        startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI), 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick opens no tool.
        if (requestCode != 1 || resultCode != RESULT_OK || data == null) {
            return;
        }
        // In the order of PickerAction.
        Class<?>[] tools = {BgMusicActivity.class, ReverseActivity.class, CropActivityNew.class,
                SideBySideActivity.class, ConversionActivity.class};
        // The action's ordinal indexes the array: FILTER has ordinal 2 and opens CropActivityNew,
        // TYPE has ordinal 4 and opens ConversionActivity.
        Intent intent = new Intent(this, tools[pickerAction.ordinal()]);
        // Tools get a file path, not a Uri; PathUtil may return null here, which the tool then
        // receives.
        intent.putExtra("path", PathUtil.getPath(this, data.getData()));
        startActivity(intent);
    }

    void onBlurredImageReady() {
        // Plays the stored recent video in this screen's own player view.
        VideoViewActivity.play(this, simpleExoPlayerView, recentVideoUri);
    }
}
