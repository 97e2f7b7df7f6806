/*
 * Passes each raw touch on the attached view into the activity's gestureDetector and returns its
 * result, so the view consumes only the touches the detector handles.
 */
package com.activity.paste.image;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

class GestureTouchListener implements View.OnTouchListener {
    final Act_Paste_Crop_Image_Landscape activity;

    GestureTouchListener(Act_Paste_Crop_Image_Landscape activity) {
        this.activity = activity;
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouch(View v, MotionEvent event) {
        return activity.gestureDetector.onTouchEvent(event);
    }
}
