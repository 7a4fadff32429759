/*
 * Joins two videos side by side into one MP4. The first video comes from the "path" extra; Add
 * opens the system picker for a second, which is appended to the list and its duration read. Rows
 * can be played or deleted through a dialog. buildCommand scales both to 480 lines and stacks them
 * left to right; the rename and submit listeners use the command and destination it stores.
 */
package com.solteren.proeditor.Activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solteren.proeditor.R;

import java.io.File;
import java.util.ArrayList;

import core.video.editor.model.VideoItem;
import core.video.editor.util.PathUtil;
import core.video.editor.util.VideoThumbnailUtil;

/**
 * Puts two videos side by side, each scaled to 480 lines.
 */
public class SideBySideActivity extends AppCompatActivity {
    /**
     * Holds the Uris the list shows, row for row with videoPaths.
     */
    final ArrayList<VideoItem> selectedVideos = new ArrayList<>();
    /**
     * File paths in the same order as selectedVideos; buildCommand reads the first two, so both
     * lists must be edited together.
     */
    final ArrayList<String> videoPaths = new ArrayList<>();
    RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;
    /**
     * The Uri of the last video picked through Add.
     */
    Uri secondVideo;
    long firstDuration;
    long secondDuration;
    String[] command;
    String destinationPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_side_by_side);
        String path = getIntent().getStringExtra("path");
        // The first video is a file path, so it is listed under a file Uri.
        selectedVideos.add(new VideoItem(Uri.fromFile(new File(path))));
        videoPaths.add(path);
        firstDuration = VideoThumbnailUtil.getDuration(path);
        adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // The row view is a bare TextView showing the Uri's last path segment.
                return new RecyclerView.ViewHolder(new TextView(parent.getContext())) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                ((TextView) holder.itemView).setText(selectedVideos.get(position).getUri().getLastPathSegment());
                // The position is read at click time, so a row that moved after a deletion opens
                // its current item.
                holder.itemView.setOnClickListener(view -> showOptions(holder.getAdapterPosition()));
            }

            @Override
            public int getItemCount() {
                return selectedVideos.size();
            }
        };
        RecyclerView list = findViewById(R.id.recyclerView);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        findViewById(R.id.buttonAdd).setOnClickListener(new SideBySideAddListener(this));
        findViewById(R.id.buttonSubmit).setOnClickListener(new SideBySideRenameListener(this));
        findViewById(R.id.buttonBack).setOnClickListener(new SideBySideBackListener(this));
    }

    void pickVideo() {
        // Request code 1 marks this pick for onActivityResult.
        startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI), 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or a result without data, changes nothing.
        if (requestCode != 1 || resultCode != RESULT_OK || data == null) {
            return;
        }
        String path = PathUtil.getPath(this, data.getData());
        selectedVideos.add(new VideoItem(data.getData()));
        videoPaths.add(path);
        // Tells the list about only the new last row, so the existing rows are kept.
        adapter.notifyItemInserted(selectedVideos.size() - 1);
        secondVideo = data.getData();
        // Always that of the latest pick, even if the first video was deleted in between.
        secondDuration = VideoThumbnailUtil.getDuration(path);
    }

    void handleBack() {
        finish();
    }

    void buildCommand(String name) {
        destinationPath = new File(getExternalFilesDir(null), name + ".mp4").getAbsolutePath();
        // "scale=-2:480" sets the height to 480 and keeps the aspect, rounding the width to even:
        // 160x120 becomes 640x480. "hstack" puts [a] left of [b], so two such videos make
        // 1280x480; it needs equal heights, which the scaling ensures.
        command = new String[]{"-y", "-i", videoPaths.get(0), "-i", videoPaths.get(1), "-filter_complex",
                "[0:v]scale=-2:480[a];[1:v]scale=-2:480[b];[a][b]hstack", destinationPath};
    }

    void showOptions(int position) {
        CharSequence[] options = {"Play", "Delete"};
        // The listener gets the options, the item, the live list and the position, so it can act
        // on that row.
        new AlertDialog.Builder(this)
                .setItems(options, new SideBySideItemListener(this, options, selectedVideos.get(position), selectedVideos, position))
                .show();
    }
}
