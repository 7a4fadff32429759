package com.google.android.exoplayer2.upstream;

import android.content.Context;

/** ExoPlayer stand-in: plays nothing. */
public class DefaultDataSourceFactory {
    /**
     * Both arguments are ignored.
     */
    public DefaultDataSourceFactory(Context context, String userAgent) {
    }
}
