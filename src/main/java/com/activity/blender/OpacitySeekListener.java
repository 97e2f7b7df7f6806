/*
 * Applies the opacity bar's value as the image alpha of the selected layer's mask, and moves the
 * tutorial on from step 3.
 */
package com.activity.blender;

import android.widget.ImageView;
import android.widget.SeekBar;

/**
 * Sets the selected layer's mask alpha.
 */
class OpacitySeekListener implements SeekBar.OnSeekBarChangeListener {
    final Act_Blender activity;

    OpacitySeekListener(Act_Blender activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // fromUser is ignored, so the setProgress in LayerTouchListener on a press also lands here
        // and sets the same alpha again. With no selection the mask is null and nothing changes.
        ImageView mask = LayerTouchListener.maskOf(activity.layerLayout2, activity.selectedIndex);
        if (mask != null) {
            mask.setImageAlpha(progress);
        }
        // Checked even with no layer selected, so any change of the bar at step 3 (9 when unset)
        // calls nextTutorialStep with 4.
        if (Act_Blender.prefs.getInt("tut", 9) == 3) {
            Act_Blender.nextTutorialStep(4, Act_Blender.mixingLabel, Act_Blender.touchLabel, null);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
