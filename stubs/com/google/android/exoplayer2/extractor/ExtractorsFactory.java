package com.google.android.exoplayer2.extractor;

/** ExoPlayer stand-in: plays nothing. */
public interface ExtractorsFactory {
}
