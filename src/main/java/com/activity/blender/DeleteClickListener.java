/*
 * Removes the layer at selectedIndex when that index is in range, then sets the selection to -1
 * whether or not anything was removed.
 */
package com.activity.blender;

import android.view.View;

/**
 * Removes the selected layer.
 */
class DeleteClickListener implements View.OnClickListener {
    final Act_Blender activity;

    DeleteClickListener(Act_Blender activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.selectedIndex >= 0 && activity.selectedIndex < activity.layerLayout2.getChildCount()) {
            activity.layerLayout2.removeViewAt(activity.selectedIndex);
        }
        activity.selectedIndex = -1;
        // Only at stored tutorial step 5 (9 when unset) is nextTutorialStep called with step 6.
        if (Act_Blender.prefs.getInt("tut", 9) == 5) {
            Act_Blender.nextTutorialStep(6, Act_Blender.deleteLabel, Act_Blender.resetLabel, Act_Blender.resetButton);
        }
    }
}
