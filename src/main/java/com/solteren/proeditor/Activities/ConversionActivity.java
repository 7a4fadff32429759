/*
 * Extracts a video's audio track to an MP3 file in the app's external files directory. onCreate
 * fixes the output path once and starts the first attempt. retryConversion runs ffmpeg and updates
 * the status text from its callbacks; on failure it shows Retry, whose listener can call
 * retryConversion again.
 */
package com.solteren.proeditor.Activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.github.hiteshsondhi88.libffmpeg.ExecuteBinaryResponseHandler;
import com.github.hiteshsondhi88.libffmpeg.FFmpeg;
import com.solteren.proeditor.R;

import java.io.File;

/**
 * Turns a video's sound into an MP3, with Retry after a failure.
 */
public class ConversionActivity extends AppCompatActivity {
    String videoPath;
    String outputPath;
    TextView textStatus;
    Button buttonRetry;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_conversion);
        videoPath = getIntent().getStringExtra("path");
        // Fixed once per screen, so every retry writes to the same file, and "-y" lets ffmpeg
        // overwrite a partial result.
        outputPath = new File(getExternalFilesDir(null), "audio_" + System.currentTimeMillis() / 1000 + ".mp3").getAbsolutePath();
        textStatus = findViewById(R.id.textStatus);
        buttonRetry = findViewById(R.id.buttonRetry);
        buttonRetry.setOnClickListener(new ConversionRetryListener(this));
        retryConversion();
    }

    void retryConversion() {
        // Hidden while a run is in flight; only onFailure shows it again.
        buttonRetry.setVisibility(View.GONE);
        textStatus.setText("Converting to MP3");
        // "-vn" drops the video streams, and ffmpeg picks the MP3 format from the ".mp3" extension
        // of outputPath.
        FFmpeg.getInstance(this).execute(new String[]{"-y", "-i", videoPath, "-vn", outputPath}, new ExecuteBinaryResponseHandler() {
            @Override
            public void onSuccess(String message) {
                textStatus.setText("Saved to " + outputPath);
            }

            @Override
            public void onFailure(String message) {
                textStatus.setText("Conversion failed");
                buttonRetry.setVisibility(View.VISIBLE);
            }
        });
    }
}
