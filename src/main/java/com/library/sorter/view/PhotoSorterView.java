/*
 * Keeps an ordered list of drawables, each with a centre, scale and angle, and draws them in list
 * order so the last is on top. A touch selects the topmost item under the first finger and moves
 * it to the end of the list. One finger then drags it, and two fingers scale and rotate it
 * relative to the state captured when the second finger landed. The static itemCount follows the
 * list size after each add or delete.
 */
package com.library.sorter.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

/**
 * Holds pasted pictures, stickers and text. One finger drags the item under it, two fingers scale
 * and rotate it; the touched item is selected and drawn on top.
 */
public class PhotoSorterView extends View {
    /**
     * How many items the sorter on screen holds.
     */
    public static int itemCount;

    private static class Item {
        final Drawable drawable;
        float centerX, centerY, scale = 1f, angle;

        Item(Drawable drawable, float centerX, float centerY) {
            this.drawable = drawable;
            this.centerX = centerX;
            this.centerY = centerY;
        }

        /**
         * Scaling and rotation are applied about the origin before the translation, so the item
         * turns about its own centre; for scale 2, angle 90 and centre (100, 50), the local point
         * (10, 0) maps to (100, 70).
         */
        Matrix matrix() {
            Matrix matrix = new Matrix();
            matrix.postScale(scale, scale);
            matrix.postRotate(angle);
            matrix.postTranslate(centerX, centerY);
            return matrix;
        }

        /**
         * The touch point is mapped back into the item's unscaled, unrotated frame and compared
         * with half its intrinsic width and height.
         */
        boolean contains(float x, float y) {
            Matrix inverse = new Matrix();
            matrix().invert(inverse);
            float[] point = {x, y};
            inverse.mapPoints(point);
            return Math.abs(point[0]) <= drawable.getIntrinsicWidth() / 2f
                    && Math.abs(point[1]) <= drawable.getIntrinsicHeight() / 2f;
        }
    }

    private final ArrayList<Item> items = new ArrayList<>();
    private Item selected;
    /**
     * lastX and lastY hold the previous pointer position for drag deltas; the start fields hold
     * the finger and item state from when the second finger landed.
     */
    private float lastX, lastY, startDistance, startScale, startAngle, startItemAngle;

    public PhotoSorterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        itemCount = 0;
    }

    /**
     * Adds the drawable centred at (x, y) and selects it.
     */
    public void addDrawable(Context context, Drawable drawable, float x, float y) {
        selected = new Item(drawable, x, y);
        items.add(selected);
        itemCount = items.size();
        invalidate();
    }

    public void deleteSelected() {
        items.remove(selected);
        // The topmost remaining item becomes selected, or none once the list is empty.
        selected = items.isEmpty() ? null : items.get(items.size() - 1);
        itemCount = items.size();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (Item item : items) {
            int width = item.drawable.getIntrinsicWidth(), height = item.drawable.getIntrinsicHeight();
            canvas.save();
            canvas.concat(item.matrix());
            // The bounds straddle the origin so the matrix puts the drawable's centre on the
            // item's centre; for an odd width of 5 they run from -2 to 3.
            item.drawable.setBounds(-width / 2, -height / 2, width - width / 2, height - height / 2);
            item.drawable.draw(canvas);
            canvas.restore();
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
        case MotionEvent.ACTION_DOWN:
            // A touch on no item selects none, so nothing moves.
            selected = null;
            // Searching from the end checks items in reverse draw order, so the visibly topmost
            // hit wins.
            for (int i = items.size() - 1; i >= 0; i--) {
                if (items.get(i).contains(event.getX(), event.getY())) {
                    selected = items.remove(i);
                    items.add(selected);
                    invalidate();
                    break;
                }
            }
            break;
        case MotionEvent.ACTION_POINTER_DOWN:
            // Start values are captured only when exactly two fingers are down, so a third finger
            // does not reset them.
            if (selected != null && event.getPointerCount() == 2) {
                startDistance = distance(event);
                startAngle = angle(event);
                startScale = selected.scale;
                startItemAngle = selected.angle;
            }
            break;
        case MotionEvent.ACTION_MOVE:
            if (selected == null) {
                break;
            }
            // For example, a start scale of 1 with the fingers moving from 100 to 150 apart gives
            // a scale of 1.5; startDistance above zero marks an active two-finger gesture.
            if (event.getPointerCount() >= 2 && startDistance > 0) {
                selected.scale = startScale * distance(event) / startDistance;
                selected.angle = startItemAngle + angle(event) - startAngle;
            } else if (event.getPointerCount() == 1) {
                selected.centerX += event.getX() - lastX;
                selected.centerY += event.getY() - lastY;
            }
            invalidate();
            break;
        case MotionEvent.ACTION_POINTER_UP:
            // Zeroing startDistance ends scaling and rotating; while two or more fingers remain
            // down, the item then stays put until only one finger is left.
            startDistance = 0;
            break;
        }
        // After a second finger lifts, the remaining finger carries on from where it is.
        int index = event.getActionMasked() == MotionEvent.ACTION_POINTER_UP && event.getActionIndex() == 0 ? 1 : 0;
        lastX = event.getX(index);
        lastY = event.getY(index);
        return true;
    }

    private static float distance(MotionEvent event) {
        return (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
    }

    private static float angle(MotionEvent event) {
        // Gives the angle in degrees from the first finger to the second, with y growing downward,
        // matching the direction of Matrix.postRotate.
        return (float) Math.toDegrees(Math.atan2(event.getY(1) - event.getY(0), event.getX(1) - event.getX(0)));
    }
}
