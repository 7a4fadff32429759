/*
 * Handles a choice in the options dialog for one selected side-by-side video. "Play" opens the
 * video in VideoViewActivity, while "Delete" removes it from the list, tells the adapter and drops
 * the matching path.
 */
package com.solteren.proeditor.Activities;

import android.content.DialogInterface;
import android.content.Intent;

import java.util.ArrayList;

import core.video.editor.model.VideoItem;

class SideBySideItemListener implements DialogInterface.OnClickListener {
    final SideBySideActivity sideBySideActivity;
    final CharSequence[] options;
    final VideoItem item;
    final ArrayList items;
    final int position;

    SideBySideItemListener(SideBySideActivity sideBySideActivity, CharSequence[] options, VideoItem item, ArrayList items, int position) {
        this.sideBySideActivity = sideBySideActivity;
        this.options = options;
        this.item = item;
        this.items = items;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // Options are matched by their exact text, so the labels must read "Play" and "Delete";
        // any other choice does nothing.
        if (options[i].equals("Play")) {
            Intent intent = new Intent(sideBySideActivity, VideoViewActivity.class);
            intent.putExtra("uri", item.getUri().toString());
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            sideBySideActivity.startActivity(intent);

        } else if (options[i].equals("Delete")) {
            // The entry is looked up again at position and removed by value, so the first equal
            // entry goes. items and videoPaths must stay index-aligned for position to mean the
            // same video in both.
            VideoItem videoItem = (VideoItem) items.get(position);
            items.remove(videoItem);
            sideBySideActivity.adapter.notifyItemRemoved(position);
            sideBySideActivity.videoPaths.remove(position);
        }
    }
}
