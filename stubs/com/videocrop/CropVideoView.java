package com.videocrop;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** Video-crop library stand-in: a view that shows the player and keeps a crop rectangle in video pixels. */
public class CropVideoView extends FrameLayout {
    public VideoPlayer player;
    private int videoWidth, videoHeight, ratioX = 1, ratioY = 1;
    private boolean fixedAspectRatio;

    public CropVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setVideo(VideoPlayer player, int width, int height) {
        this.player = player;
        videoWidth = width;
        videoHeight = height;
    }

    public void setFixedAspectRatio(boolean fixedAspectRatio) {
        this.fixedAspectRatio = fixedAspectRatio;
    }

    public void setAspectRatio(int x, int y) {
        ratioX = x;
        ratioY = y;
    }

    /** Free: the whole frame; fixed: the largest centred rectangle of the ratio, with even sides. */
    public Rect getCropRect() {
        int width = videoWidth, height = videoHeight;
        if (fixedAspectRatio) {
            width = Math.min(width, height * ratioX / ratioY) & ~1;
            height = Math.min(height, videoWidth * ratioY / ratioX) & ~1;
        }
        int left = (videoWidth - width) / 2, top = (videoHeight - height) / 2;
        return new Rect(left, top, left + width, top + height);
    }
}
