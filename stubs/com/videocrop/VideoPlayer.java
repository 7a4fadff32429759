package com.videocrop;

import android.net.Uri;

/** Video-crop library stand-in: the player, which plays nothing. */
public class VideoPlayer {
    public final Uri uri;
    public boolean playWhenReady;
    public boolean released;

    public VideoPlayer(Uri uri) {
        this.uri = uri;
    }

    /** Play when ready. */
    public void c(boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
    }

    /** Release. */
    public void e() {
        released = true;
    }
}
