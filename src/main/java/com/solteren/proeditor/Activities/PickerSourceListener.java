/*
 * Click handler that asks the picker screen to choose a video, passing PickerAction.FILTER to
 * pickVideo, the same action PickerFilterListener sends.
 */
package com.solteren.proeditor.Activities;

import android.view.View;

import core.video.editor.util.PickerAction;

class PickerSourceListener implements View.OnClickListener {
    final VideoPickerActivity activity;

    PickerSourceListener(VideoPickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.pickVideo(PickerAction.FILTER);
    }
}
