/*
 * Turns blur-bar moves into a new blurRadius and, when a layer is selected, starts an asynchronous
 * rebuild of that layer's mask from its picture.
 */
package com.activity.blender;

import android.widget.ImageView;
import android.widget.SeekBar;

/**
 * Sets blurRadius and rebuilds the selected layer's mask.
 */
class BlurSizeSeekListener implements SeekBar.OnSeekBarChangeListener {
    final Act_Blender activity;

    BlurSizeSeekListener(Act_Blender activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Stored even with no layer selected, so the next rebuild uses it.
        activity.blurRadius = progress;
        ImageView mask = LayerTouchListener.maskOf(activity.layerLayout2, activity.selectedIndex);
        // maskOf gives null for selectedIndex -1 or any index out of range, so this check also
        // keeps pictureOf, which has no range check, from running.
        if (mask != null) {
            activity.applyBlendAsync(LayerTouchListener.pictureOf(activity.layerLayout2, activity.selectedIndex));
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
