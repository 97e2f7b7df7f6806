/*
 * Touch listener that forwards every touch event on its view to the portrait activity's
 * gestureDetector.
 */
package com.activity.paste.image;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

class PortraitTouchListener implements View.OnTouchListener {
    final Act_Paste_Crop_Image_Portrait portrait;

    PortraitTouchListener(Act_Paste_Crop_Image_Portrait portrait) {
        this.portrait = portrait;
    }

    @Override
    @SuppressLint({"ClickableViewAccessibility"})
    public boolean onTouch(View v, MotionEvent event) {
        // The detector's return value is passed on, so the event counts as handled only when the
        // detector reports it handled.
        return this.portrait.gestureDetector.onTouchEvent(event);
    }
}
