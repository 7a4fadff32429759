/*
 * Reverses a video's frames, and its sound too when the audio box is ticked, writing an MP4 under
 * a name the user types. onCreate reads the path, duration and size and starts a preview player.
 * startReverse asks for the output name; its listeners either call buildCommand on the original
 * file or compressVideo first and then buildCommand on the compressed copy. The command,
 * destination and compressed file are kept in fields so later callbacks can use them.
 */
package com.solteren.proeditor.Activities;

import android.app.ProgressDialog;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.widget.CheckBox;
import android.widget.EditText;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.solteren.proeditor.R;
import com.vincent.videocompressor.VideoCompress;

import java.io.File;

import core.video.editor.util.VideoThumbnailUtil;

/**
 * Reverses a video, with or without its sound. A large video is compressed first.
 */
public class ReverseActivity extends AppCompatActivity {
    /**
     * Bound to the main looper, so work posted here runs on the UI thread.
     */
    final Handler handler = new Handler(Looper.getMainLooper());
    ProgressDialog progressDialog;
    long compressStartTime;
    long compressEndTime;
    String videoName;
    String outputName;
    String videoPath;
    /**
     * Milliseconds, read from the file's metadata.
     */
    long videoDuration;
    /**
     * Width then height, as the metadata strings; either is null when the retriever can't read it.
     */
    String[] videoResolution;
    SimpleExoPlayer videoPlayer;
    CheckBox checkBoxAudio;
    String destinationPath;
    File compressedFile;
    String[] command;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reverse);
        videoPath = getIntent().getStringExtra("path");
        videoDuration = VideoThumbnailUtil.getDuration(videoPath);
        videoResolution = new String[]{
                VideoThumbnailUtil.getMetadata(videoPath, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH),
                VideoThumbnailUtil.getMetadata(videoPath, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)};
        progressDialog = new ProgressDialog(this);
        checkBoxAudio = findViewById(R.id.checkBoxAudio);
        // Kept so the finish listener can release it.
        videoPlayer = VideoViewActivity.play(this, findViewById(R.id.playerView), Uri.fromFile(new File(videoPath)));
        findViewById(R.id.buttonReverse).setOnClickListener(new ReverseStartListener(this));
        findViewById(R.id.buttonFinish).setOnClickListener(new ReverseFinishListener(this));
    }

    void startReverse() {
        EditText field = new EditText(this);
        // A default name such as "reverse_" plus the current Unix time in seconds; two names made
        // in the same second are equal.
        field.setText("reverse_" + System.currentTimeMillis() / 1000);
        new AlertDialog.Builder(this)
                .setTitle("Output name")
                .setView(field)
                .setPositiveButton("Submit", new ReverseNameSubmitListener(this, field))
                .setNegativeButton("Cancel", new ReverseDismissListener(this))
                .show();
    }

    /** Builds the reverse command into name.mp4, from the compressed file when compressed. */
    void buildCommand(String name, boolean compressed) {
        destinationPath = new File(getExternalFilesDir(null), name + ".mp4").getAbsolutePath();
        // The compressed copy is used only when compressed is true; compressedFile is set by
        // compressVideo, so that must have run before.
        String input = compressed ? compressedFile.getAbsolutePath() : videoPath;
        // "reverse" turns the frames around; "areverse" does the same to the sound. Unticked, the
        // output has no "-af" step.
        command = checkBoxAudio.isChecked()
                ? new String[]{"-y", "-i", input, "-vf", "reverse", "-af", "areverse", destinationPath}
                : new String[]{"-y", "-i", input, "-vf", "reverse", destinationPath};
    }

    void compressVideo() {
        // In the cache directory, so only the final reversed video lands in the external files
        // directory.
        compressedFile = new File(getCacheDir(), "compressed_" + System.currentTimeMillis() / 1000 + ".mp4");
        // The callback on this activity receives the outcome of the low-quality compression.
        VideoCompress.compressVideoLow(this, videoPath, compressedFile.getAbsolutePath(), new CompressorCallback(this));
    }
}
