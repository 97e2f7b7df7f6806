/*
 * Shows the big_bg_portrait_1_3 drawable through setPreviewFromResource and only then calls
 * onBackgroundChosen, so the preview already holds this background when that call runs.
 */
package com.activity.blender;

import android.view.View;

import quanerel.Auto.Cut.Paste.Photo.Background.Removal.CutOutBackground.R;

/**
 * Sets the preset background big_bg_portrait_1_3.
 */
class Background3ClickListener implements View.OnClickListener {
    final Act_Blender activity;

    Background3ClickListener(Act_Blender activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.setPreviewFromResource(R.drawable.big_bg_portrait_1_3);
        activity.onBackgroundChosen();
    }
}
