/*
 * Click handler that asks the picker screen to choose a video, passing PickerAction.FILTER to its
 * pickVideo method as the action.
 */
package com.solteren.proeditor.Activities;

import android.view.View;

import core.video.editor.util.PickerAction;

class PickerFilterListener implements View.OnClickListener {
    final VideoPickerActivity activity;

    PickerFilterListener(VideoPickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.pickVideo(PickerAction.FILTER);
    }
}
