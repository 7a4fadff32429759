package com.google.android.exoplayer2.upstream;

/** ExoPlayer stand-in: plays nothing. */
public class DefaultBandwidthMeter {
}
