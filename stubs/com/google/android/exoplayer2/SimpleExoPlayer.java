package com.google.android.exoplayer2;

import com.google.android.exoplayer2.source.MediaSource;

/** ExoPlayer stand-in: plays nothing. */
public class SimpleExoPlayer {
    public MediaSource mediaSource;
    public boolean playWhenReady;
    public boolean released;

    /**
     * Only keeps the source; nothing is loaded or played.
     */
    public void prepare(MediaSource mediaSource) {
        this.mediaSource = mediaSource;
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
    }

    public void release() {
        released = true;
    }
}
