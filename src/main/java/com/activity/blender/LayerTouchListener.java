/*
 * Handles touches on one layer view inside the layers container. A press selects that layer and
 * loads its opacity and blur values into the two static bars, and a move drags the layer by the
 * finger's travel. Each layer is a ViewGroup whose child 0 shows the picture and child 1 the mask.
 * The mask's image alpha is the opacity and its content description holds the blur radius as text.
 */
package com.activity.blender;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * Drags a layer; the touched layer becomes the selected one and the bars show its values.
 */
class LayerTouchListener implements View.OnTouchListener {
    /**
     * Raw screen position of the previous event, updated after every event, so each move adds only
     * the travel since the last one.
     */
    private float lastX, lastY;

    /**
     * A layer holds its picture (child 0) and its soft mask (child 1).
     */
    static ImageView maskOf(ViewGroup layers, int index) {
        // Returns null for -1 or any index past the last layer, which callers use as the
        // no-selection test.
        if (index < 0 || index >= layers.getChildCount()) {
            return null;
        }
        return (ImageView) ((ViewGroup) layers.getChildAt(index)).getChildAt(1);
    }

    /**
     * Does no range check, unlike maskOf, so index must name an existing layer whose picture is a
     * BitmapDrawable.
     */
    static Bitmap pictureOf(ViewGroup layers, int index) {
        ImageView picture = (ImageView) ((ViewGroup) layers.getChildAt(index)).getChildAt(0);
        return ((BitmapDrawable) picture.getDrawable()).getBitmap();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View layer, MotionEvent event) {
        ViewGroup layers = (ViewGroup) layer.getParent();
        // The layers container's context is cast to the Act_Blender that owns it.
        Act_Blender activity = (Act_Blender) layers.getContext();
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            activity.selectedIndex = layers.indexOfChild(layer);
            ImageView mask = maskOf(layers, activity.selectedIndex);
            Bitmap picture = pictureOf(layers, activity.selectedIndex);
            Act_Blender.opacitySeekBar.setProgress(mask.getImageAlpha());
            // Set from code with the blur-size listener off, so that the layer's mask is not rebuilt.
            Act_Blender.sizeSeekBar.setOnSeekBarChangeListener(null);
            // Uses the same third-of-the-shorter-side cap that BlendTask puts on the radius: a
            // 300x600 picture allows at most 100.
            Act_Blender.sizeSeekBar.setMax(Math.min(picture.getWidth(), picture.getHeight()) / 3);
            // The content description holds, as decimal text, the radius BlendTask last applied to
            // this mask.
            Act_Blender.sizeSeekBar.setProgress(Integer.parseInt(mask.getContentDescription().toString()));
            Act_Blender.sizeSeekBar.setOnSeekBarChangeListener(new BlurSizeSeekListener(activity));
            if (Act_Blender.prefs.getInt("tut", 9) == 4) {
                Act_Blender.nextTutorialStep(5, Act_Blender.touchLabel, Act_Blender.deleteLabel, Act_Blender.deleteButton);
            }
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            // Raw coordinates are used because event.getX is relative to the layer, which is
            // itself moving. Example: a press at x 100 and then a move to 130 shift the layer 30
            // pixels right.
            layer.setX(layer.getX() + event.getRawX() - lastX);
            layer.setY(layer.getY() + event.getRawY() - lastY);
        }
        lastX = event.getRawX();
        lastY = event.getRawY();
        // Consuming every event, including the press, is what lets the later move events reach
        // this listener.
        return true;
    }
}
