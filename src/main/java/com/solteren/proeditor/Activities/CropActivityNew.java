/*
 * Crops a video and turns it clockwise in quarter turns, then hands the ffmpeg job to
 * ProgressBarActivity. onCreate reads the path, duration and pixel size, gives them to the
 * CropVideoView and starts looping playback. The ratio, rotate, save and crop buttons act through
 * listeners on this activity; startCrop builds one filter chain from the stored cropRect and
 * quarterTurns.
 */
package com.solteren.proeditor.Activities;

import android.graphics.Rect;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.solteren.proeditor.R;
import com.videocrop.CropVideoView;
import com.videocrop.VideoPlayer;

import java.io.File;

import core.video.editor.util.VideoThumbnailUtil;

/**
 * Crops a video to a free or fixed ratio and turns it by quarter turns.
 */
public class CropActivityNew extends AppCompatActivity {
    VideoPlayer player;
    CropVideoView mCropVideoView;
    String videoPath;
    long duration;
    Rect cropRect;
    /**
     * Always 0 to 3 after rotateVideo; startCrop adds one transpose per turn.
     */
    int quarterTurns;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop);
        videoPath = getIntent().getStringExtra("path");
        duration = VideoThumbnailUtil.getDuration(videoPath);
        mCropVideoView = findViewById(R.id.cropVideoView);
        player = new VideoPlayer(Uri.fromFile(new File(videoPath)));
        // The crop view gets the video's real pixel size, so the rectangle it returns is in video
        // pixels, as ffmpeg's crop filter needs.
        mCropVideoView.setVideo(player,
                Integer.parseInt(VideoThumbnailUtil.getMetadata(videoPath, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)),
                Integer.parseInt(VideoThumbnailUtil.getMetadata(videoPath, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)));
        player.play(true);
        // Reads the initial rectangle; startCrop uses whatever cropRect held when it last ran, so
        // the crop view's change must be read in before cropping.
        updateCropView();
        findViewById(R.id.buttonClose).setOnClickListener(new CropCloseListener(this));
        findViewById(R.id.buttonFree).setOnClickListener(new CropFreeRatioListener(this));
        findViewById(R.id.buttonSquare).setOnClickListener(new CropSquareListener(this));
        findViewById(R.id.buttonRatio43).setOnClickListener(new CropRatio43Listener(this));
        findViewById(R.id.buttonPortrait).setOnClickListener(new CropPortraitListener(this));
        findViewById(R.id.buttonLandscape).setOnClickListener(new CropLandscapeListener(this));
        findViewById(R.id.buttonRotate).setOnClickListener(new CropRotateListener(this));
        findViewById(R.id.buttonSave).setOnClickListener(new CropSaveListener(this));
        findViewById(R.id.buttonCrop).setOnClickListener(new CropActionListener(this));
    }

    void updateCropView() {
        cropRect = mCropVideoView.getCropRect();
    }

    /** One more quarter turn clockwise; four come back to none. */
    void rotateVideo() {
        // From 3, (3 + 1) % 4 gives 0, so four presses leave no transpose in the filter.
        quarterTurns = (quarterTurns + 1) % 4;
        mCropVideoView.setRotation(quarterTurns * 90);
    }

    void startCrop() {
        // ffmpeg's crop takes width:height:x:y. A square on a 320x240 video is 240 wide and high,
        // centred at x = (320 - 240) / 2 = 40, giving "crop=240:240:40:0".
        StringBuilder filter = new StringBuilder("crop=" + cropRect.width() + ":" + cropRect.height() + ":"
                + cropRect.left + ":" + cropRect.top);
        // Each "transpose=1" turns the picture 90 degrees clockwise. The turns follow the crop, so
        // the crop rectangle stays in the unturned video's coordinates; two turns give
        // "crop=…,transpose=1,transpose=1".
        for (int turn = 0; turn < quarterTurns; turn++) {
            filter.append(",transpose=1");
        }
        String destination = new File(getExternalFilesDir(null), "crop_" + System.currentTimeMillis() / 1000 + ".mp4").getAbsolutePath();
        ProgressBarActivity.start(this, new String[]{"-y", "-i", videoPath, "-vf", filter.toString(), destination}, destination, duration);
    }
}
