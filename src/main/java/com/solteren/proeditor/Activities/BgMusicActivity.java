/*
 * Replaces a video's sound with a song the user picks. onCreate reads the video path from the
 * "path" extra and wires the Back and Pick buttons. onActivityResult takes the picked audio's file
 * path, builds an ffmpeg command that muxes the two, and hands it to ProgressBarActivity.
 */
package com.solteren.proeditor.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.solteren.proeditor.R;

import java.io.File;

import core.video.editor.util.PathUtil;
import core.video.editor.util.VideoThumbnailUtil;

/**
 * Puts a picked song under a video in place of its sound.
 */
public class BgMusicActivity extends AppCompatActivity {
    /**
     * Must be true for a request-code-1 result to be acted on; it is cleared after one result, so
     * later deliveries are ignored.
     */
    boolean isPickingAudio;
    String videoPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bg_music);
        videoPath = getIntent().getStringExtra("path");
        findViewById(R.id.buttonBack).setOnClickListener(new BgMusicBackListener(this));
        findViewById(R.id.buttonPickAudio).setOnClickListener(new BgMusicPickListener(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code, or a result arriving while no pick is pending, leaves the screen
        // unchanged.
        if (requestCode != 1 || !isPickingAudio) {
            return;
        }
        isPickingAudio = false;
        if (resultCode == RESULT_OK && data != null) {
            String audioPath = PathUtil.getPath(this, data.getData());
            String destination = new File(getExternalFilesDir(null), "music_" + System.currentTimeMillis() / 1000 + ".mp4").getAbsolutePath();
            // Takes the video stream from input 0 unchanged ("-c:v copy") and the audio from input
            // 1; "-shortest" ends the output with the shorter input. The video's duration in
            // milliseconds sizes the progress bar.
            ProgressBarActivity.start(this, new String[]{"-y", "-i", videoPath, "-i", audioPath, "-map", "0:v", "-map", "1:a",
                    "-c:v", "copy", "-shortest", destination}, destination, VideoThumbnailUtil.getDuration(videoPath));
        }
    }
}
