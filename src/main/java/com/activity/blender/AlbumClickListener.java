/*
 * Opens the system picker for any image type with request code 3, which is how Act_Blender's
 * result handling tells an album background apart from other picks.
 */
package com.activity.blender;

import android.content.Intent;
import android.view.View;

/**
 * Picks a background from the album (request 3).
 */
class AlbumClickListener implements View.OnClickListener {
    final Act_Blender activity;

    AlbumClickListener(Act_Blender activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent pick = new Intent(Intent.ACTION_PICK);
        pick.setType("image/*");
        activity.startActivityForResult(pick, 3);
    }
}
