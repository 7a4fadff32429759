package com.videocrop;

/** Video-crop library stand-in: the player, which plays nothing. */
public class VideoPlayer {
    public boolean playWhenReady;
    public boolean released;

    /** Play when ready. */
    public void c(boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
    }

    /** Release. */
    public void e() {
        released = true;
    }
}
