/*
 * Click handler that asks the picker screen to choose a video, passing PickerAction.OTHER to its
 * pickVideo method as the action.
 */
package com.solteren.proeditor.Activities;

import android.view.View;

import core.video.editor.util.PickerAction;

class PickerOtherListener implements View.OnClickListener {
    final VideoPickerActivity activity;

    PickerOtherListener(VideoPickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.pickVideo(PickerAction.OTHER);
    }
}
