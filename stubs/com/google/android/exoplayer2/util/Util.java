package com.google.android.exoplayer2.util;

import android.content.Context;

/** ExoPlayer stand-in: plays nothing. */
public final class Util {
    public static String getUserAgent(Context context, String applicationName) {
        // Returns the name alone, while the library builds a longer user agent around it.
        return applicationName;
    }
}
