/*
 * Click handler that flags the background music screen as waiting for a pick, then opens the
 * system picker for audio on shared external storage.
 */
package com.solteren.proeditor.Activities;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

class BgMusicPickListener implements View.OnClickListener {
    final BgMusicActivity activity;

    BgMusicPickListener(BgMusicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Set before the picker opens, so the flag is already true when the result returns.
        activity.isPickingAudio = true;
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI);
        // Request code 1 is what onActivityResult receives to tell this pick apart.
        activity.startActivityForResult(intent, 1);
    }
}
