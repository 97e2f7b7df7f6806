/*
 * Toggles the background chooser and hides the seek bars each time; afterwards showBackground is
 * true exactly when the chooser is left hidden.
 */
package com.activity.blender;

import android.view.View;

/**
 * Shows or hides the background chooser.
 */
class BackgroundClickListener implements View.OnClickListener {
    final Act_Blender activity;

    BackgroundClickListener(Act_Blender activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Act_Blender.seekbarLayout.setVisibility(View.GONE);
        // Example: chooser hidden, so the flag becomes true, the chooser is shown, and the flag is
        // then flipped to false.
        Act_Blender.showBackground = Act_Blender.chooseImageLayout.getVisibility() != View.VISIBLE;
        Act_Blender.chooseImageLayout.setVisibility(Act_Blender.showBackground ? View.VISIBLE : View.GONE);
        Act_Blender.showBackground = !Act_Blender.showBackground;
    }
}
