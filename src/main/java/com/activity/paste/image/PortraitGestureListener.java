/*
 * Gesture listener for the portrait editor that turns a double tap into a delete confirmation
 * dialog. Its Yes and No buttons go to PortraitDeleteConfirmListener and
 * PortraitDeleteCancelListener, both given this listener.
 */
package com.activity.paste.image;

import android.app.AlertDialog;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.library.sorter.view.PhotoSorterView;

class PortraitGestureListener extends GestureDetector.SimpleOnGestureListener {
    final Act_Paste_Crop_Image_Portrait portrait;

    PortraitGestureListener(Act_Paste_Crop_Image_Portrait portrait) {
        this.portrait = portrait;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        // The static PhotoSorterView.itemCount gates the dialog, so with zero items a double tap
        // does nothing.
        if (PhotoSorterView.itemCount > 0) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this.portrait);
            builder.setMessage("Are you sure want to Delete ?");
            builder.setCancelable(true);
            builder.setPositiveButton("Yes", new PortraitDeleteConfirmListener(this));
            builder.setNegativeButton("No", new PortraitDeleteCancelListener(this));
            builder.create().show();
        }
        // True marks the double tap as consumed even when no dialog was shown.
        return true;
    }
}
