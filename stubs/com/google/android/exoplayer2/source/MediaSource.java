package com.google.android.exoplayer2.source;

/** ExoPlayer stand-in: plays nothing. */
public interface MediaSource {
}
