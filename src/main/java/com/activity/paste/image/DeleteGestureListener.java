/*
 * Watches for a double tap and, when the sorter view holds at least one item, shows a cancelable
 * yes/no delete prompt. Both button handlers receive this listener so they can reach the activity
 * through it.
 */
package com.activity.paste.image;

import android.app.AlertDialog;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.library.sorter.view.PhotoSorterView;

class DeleteGestureListener extends GestureDetector.SimpleOnGestureListener {
    final Act_Paste_Crop_Image_Landscape activity;

    DeleteGestureListener(Act_Paste_Crop_Image_Landscape activity) {
        this.activity = activity;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        // itemCount is a static count on PhotoSorterView; with zero items no prompt appears.
        if (PhotoSorterView.itemCount > 0) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setMessage("Are you sure want to Delete ?");
            builder.setCancelable(true);

            builder.setPositiveButton("Yes", new DeleteConfirmListener(this));
            builder.setNegativeButton("No", new DeleteCancelListener(this));

            builder.create().show();
        }
        // The tap is reported as handled whether or not a prompt was shown.
        return true;
    }
}
