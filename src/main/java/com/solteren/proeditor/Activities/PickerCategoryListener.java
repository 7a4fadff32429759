/*
 * Click handler that asks the picker screen to choose a video, passing PickerAction.CATEGORY to
 * its pickVideo method as the action.
 */
package com.solteren.proeditor.Activities;

import android.view.View;

import core.video.editor.util.PickerAction;

class PickerCategoryListener implements View.OnClickListener {
    final VideoPickerActivity activity;

    PickerCategoryListener(VideoPickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.pickVideo(PickerAction.CATEGORY);
    }
}
