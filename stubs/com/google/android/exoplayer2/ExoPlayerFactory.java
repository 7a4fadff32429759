package com.google.android.exoplayer2;

import android.content.Context;

import com.google.android.exoplayer2.trackselection.TrackSelector;

/** ExoPlayer stand-in: plays nothing. */
public final class ExoPlayerFactory {
    public static SimpleExoPlayer newSimpleInstance(Context context, TrackSelector trackSelector) {
        // Ignores both arguments; the player it returns plays nothing.
        return new SimpleExoPlayer();
    }
}
