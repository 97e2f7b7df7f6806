/*
 * Hides the background chooser and toggles the panel that holds the opacity and blur-size bars.
 */
package com.activity.blender;

import android.view.View;

/**
 * Shows or hides the opacity and blur-size bars.
 */
class OpacityClickListener implements View.OnClickListener {
    final Act_Blender activity;

    OpacityClickListener(Act_Blender activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Act_Blender.chooseImageLayout.setVisibility(View.GONE);
        // True means the chooser is hidden, the same meaning BackgroundClickListener leaves in
        // this flag.
        Act_Blender.showBackground = true;
        boolean shown = Act_Blender.seekbarLayout.getVisibility() == View.VISIBLE;
        Act_Blender.seekbarLayout.setVisibility(shown ? View.GONE : View.VISIBLE);
        // At stored tutorial step 2 (9 when unset), nextTutorialStep is called with step 3.
        if (Act_Blender.prefs.getInt("tut", 9) == 2) {
            Act_Blender.nextTutorialStep(3, Act_Blender.addImageLabel, Act_Blender.mixingLabel, null);
        }
    }
}
