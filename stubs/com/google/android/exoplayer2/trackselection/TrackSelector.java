package com.google.android.exoplayer2.trackselection;

/** ExoPlayer stand-in: plays nothing. */
public interface TrackSelector {
}
