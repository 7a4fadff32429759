/*
 * Records the play flag and release call only.
 */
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

    public void play(boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
    }

    public void release() {
        released = true;
    }
}
