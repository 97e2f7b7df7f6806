/*
 * Shows the big_bg_portrait_1_6 drawable through setPreviewFromResource and only then calls
 * onBackgroundChosen, so the preview already holds this background when that call runs.
 */
package com.activity.blender;

import android.view.View;

import quanerel.Auto.Cut.Paste.Photo.Background.Removal.CutOutBackground.R;

/**
 * Sets the preset background big_bg_portrait_1_6.
 */
class Background6ClickListener implements View.OnClickListener {
    final Act_Blender activity;

    Background6ClickListener(Act_Blender activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.setPreviewFromResource(R.drawable.big_bg_portrait_1_6);
        activity.onBackgroundChosen();
    }
}
