/*
 * Removes all layers, sets selectedIndex to -1, and at stored tutorial step 6 (9 when unset) calls
 * nextTutorialStep with step 7.
 */
package com.activity.blender;

import android.view.View;

/**
 * Clears every layer.
 */
class ResetClickListener implements View.OnClickListener {
    final Act_Blender activity;

    ResetClickListener(Act_Blender activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.layerLayout2.removeAllViews();
        activity.selectedIndex = -1;
        if (Act_Blender.prefs.getInt("tut", 9) == 6) {
            Act_Blender.nextTutorialStep(7, Act_Blender.resetLabel, Act_Blender.doneLabel, Act_Blender.saveButton);
        }
    }
}
