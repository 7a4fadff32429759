/*
 * Shared progress screen for the tools: start packs an ffmpeg command, output path and duration
 * into an Intent, and onCreate runs that command with FFmpeg. Progress lines are parsed for their
 * "time=" stamp and shown as a percentage of the duration. Only a successful run fills the bar and
 * enables the Play and Share buttons, whose listeners use the output path; shareVideo exposes the
 * file through a FileProvider.
 */
package com.solteren.proeditor.Activities;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.github.hiteshsondhi88.libffmpeg.ExecuteBinaryResponseHandler;
import com.github.hiteshsondhi88.libffmpeg.FFmpeg;
import com.solteren.proeditor.R;

import java.io.File;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Runs a tool's ffmpeg command, shows its progress, then offers to play or share the result.
 */
public class ProgressBarActivity extends AppCompatActivity {
    /**
     * Matches ffmpeg's "time=HH:MM:SS.ss" stamp; the seconds group keeps its fraction.
     */
    private static final Pattern TIME = Pattern.compile("time=(\\d+):(\\d+):([\\d.]+)");

    String outputPath;
    long duration;
    ProgressBar progressBar;
    TextView textStatus;
    Button buttonPlay;
    Button buttonShare;

    /** Runs command into destination, a video of duration milliseconds. */
    static void start(Activity from, String[] command, String destination, long duration) {
        Intent intent = new Intent(from, ProgressBarActivity.class);
        intent.putExtra("command", command);
        intent.putExtra("destination", destination);
        intent.putExtra("duration", duration);
        from.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_progress_bar);
        progressBar = findViewById(R.id.progressBar);
        textStatus = findViewById(R.id.textStatus);
        buttonPlay = findViewById(R.id.buttonPlay);
        buttonShare = findViewById(R.id.buttonShare);
        buttonPlay.setOnClickListener(new ProgressPlayListener(this));
        buttonShare.setOnClickListener(new ProgressShareListener(this));

        Intent intent = getIntent();
        outputPath = intent.getStringExtra("destination");
        // The reverse screen puts the duration as a String, the side-by-side screen as a number.
        duration = Long.parseLong(String.valueOf(intent.getExtras().get("duration")));
        FFmpeg.getInstance(this).execute(intent.getStringArrayExtra("command"), new ExecuteBinaryResponseHandler() {
            @Override
            public void onProgress(String message) {
                Matcher m = TIME.matcher(message);
                // Progress lines without a time stamp leave the bar as it is.
                if (m.find()) {
                    // "time=00:01:02.50" gives 0 * 3600 + 1 * 60 + 2.5 = 62.5 seconds.
                    double seconds = Integer.parseInt(m.group(1)) * 3600 + Integer.parseInt(m.group(2)) * 60
                            + Double.parseDouble(m.group(3));
                    // Seconds times 1000 gives milliseconds, times 100 gives percent: 0.5 s of a
                    // 1000 ms video gives 0.5 * 100000 / 1000 = 50. The cap of 100 stops overshoot
                    // when ffmpeg's time passes the given duration.
                    progressBar.setProgress((int) Math.min(100, seconds * 100000 / duration));
                }
            }

            @Override
            public void onSuccess(String message) {
                // Sets the bar to 100 even if the last progress line fell short of the full time.
                progressBar.setProgress(100);
                textStatus.setText("Saved to " + outputPath);
                buttonPlay.setEnabled(true);
                buttonShare.setEnabled(true);
            }

            @Override
            public void onFailure(String message) {
                // Play and Share stay disabled, so neither can act on a file that was not made.
                textStatus.setText("Failed: the video could not be made");
            }
        });
    }

    void shareVideo(String path) {
        // The authority must match the provider in the manifest; the result is a content Uri that
        // can be handed to other apps.
        Uri uri = FileProvider.getUriForFile(this, "com.solteren.proeditor.provider", new File(path));
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("video/mp4");
        share.putExtra(Intent.EXTRA_STREAM, uri);
        // Without this flag the receiving app could not open the content Uri.
        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(share, "Share video"));
    }
}
