/*
 * Asks the system picker for any image type; request code 1 is what sets this pick apart from the
 * album pick (3) when the result comes back.
 */
package com.activity.blender;

import android.content.Intent;
import android.view.View;

/**
 * Adds a layer: picks an image (request 1).
 */
class CropClickListener implements View.OnClickListener {
    final Act_Blender activity;

    CropClickListener(Act_Blender activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent pick = new Intent(Intent.ACTION_PICK);
        pick.setType("image/*");
        activity.startActivityForResult(pick, 1);
    }
}
