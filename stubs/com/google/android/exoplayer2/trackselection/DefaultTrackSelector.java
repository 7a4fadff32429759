package com.google.android.exoplayer2.trackselection;

/** ExoPlayer stand-in: plays nothing. */
public class DefaultTrackSelector implements TrackSelector {
    /**
     * The factory is ignored.
     */
    public DefaultTrackSelector(TrackSelection.Factory factory) {
    }
}
