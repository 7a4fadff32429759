/*
 * Plays one video whose URI arrives as the "uri" string extra, and loads an interstitial ad that
 * VideoAdListener shows once it has loaded. onCreate requests the ad, binds the PlayerView and
 * builds an ExoPlayer. startPlayback then connects the player to a progressive media source and
 * starts it. The player is paused in onPause and released on back and in onDestroy. The static
 * play helper repeats that setup for any given activity and view and hands the player to its
 * caller.
 */
package com.solteren.proeditor.Activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelection;
import com.google.android.exoplayer2.trackselection.TrackSelector;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.solteren.proeditor.R;

public class VideoViewActivity extends AppCompatActivity {

    /**
     * Created in initPlayer and null when there is no launching intent, which is why each
     * lifecycle method checks it first.
     */
    SimpleExoPlayer player;
    Uri videoUri;
    ExtractorsFactory extractorsFactory;
    /**
     * Read by VideoAdListener through this field when the ad finishes loading.
     */
    InterstitialAd interstitialAd;

    @BindView(R.id.videoviewActivity)
    PlayerView simpleExoPlayerView;

    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_video_view);

        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial_id));
        interstitialAd.loadAd(adRequest);

        interstitialAd.setAdListener(new VideoAdListener(this));

        // Binding must come before initPlayer, because startPlayback gives the player to
        // simpleExoPlayerView, which is null until bound.
        ButterKnife.bind(this);
        initPlayer();
    }

    private void initPlayer() {

        Intent intent=getIntent();
        if(intent!=null) {
            // The "uri" extra is required, because Uri.parse does not accept null.
            videoUri = Uri.parse(intent.getStringExtra("uri"));
            TrackSelection.Factory trackSelectionFactory = new AdaptiveTrackSelection.Factory(new DefaultBandwidthMeter());
            TrackSelector trackSelector = new DefaultTrackSelector(trackSelectionFactory);
            player = ExoPlayerFactory.newSimpleInstance(this, trackSelector);
            extractorsFactory = new DefaultExtractorsFactory();
            startPlayback();
        }
    }

    private void startPlayback() {

        try {
            // DefaultDataSourceFactory sends this user agent on HTTP requests and also serves file
            // and content URIs.
            String userAgent= Util.getUserAgent(this,"VEditor");
            DefaultDataSourceFactory dataSourceFactory=new DefaultDataSourceFactory(this,userAgent);
            // The two nulls are the event handler and listener, so load errors are not reported to
            // this screen.
            MediaSource mediaSource=new ExtractorMediaSource(videoUri,dataSourceFactory,extractorsFactory,null,null);
            simpleExoPlayerView.setPlayer(player);
            player.prepare(mediaSource);
            player.setPlayWhenReady(true);
        }
        catch (Exception e)
        {
            // Any exception is only printed; the screen stays open without playback.
            e.printStackTrace();
        }
    }

    /** Plays uri in view with a new player, as this screen does. */
    static SimpleExoPlayer play(AppCompatActivity activity, PlayerView view, Uri uri) {
        // Unlike startPlayback, this has no try/catch, so failures reach the caller, and the
        // caller must release the returned player.
        SimpleExoPlayer player = ExoPlayerFactory.newSimpleInstance(activity,
                new DefaultTrackSelector(new AdaptiveTrackSelection.Factory(new DefaultBandwidthMeter())));
        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(activity, Util.getUserAgent(activity, "VEditor"));
        player.prepare(new ExtractorMediaSource(uri, dataSourceFactory, new DefaultExtractorsFactory(), null, null));
        view.setPlayer(player);
        player.setPlayWhenReady(true);
        return player;
    }

    @Override
    public void onBackPressed() {
        // player is null when no intent arrived, so back still works without one.
        if(player!=null) {
            player.setPlayWhenReady(false);
            player.release();
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Playback is only paused, keeping the prepared media and position in the player.
        if(player!=null)
            player.setPlayWhenReady(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After release the player must not be used again.
        if(player!=null)
            player.release();
    }
}
