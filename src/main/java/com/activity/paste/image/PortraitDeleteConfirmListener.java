/*
 * Handler for the "Yes" button of the delete confirmation dialog: it removes the selected item
 * from the portrait cropView, reached through the gesture listener, then closes the dialog.
 */
package com.activity.paste.image;

import android.annotation.SuppressLint;
import android.content.DialogInterface;

class PortraitDeleteConfirmListener implements DialogInterface.OnClickListener {
    final PortraitGestureListener gestureListener;

    PortraitDeleteConfirmListener(PortraitGestureListener gestureListener) {
        this.gestureListener = gestureListener;
    }

    @Override
    @SuppressLint({"InlinedApi"})
    public void onClick(DialogInterface dialog, int which) {
        try {
            // If deleteSelected throws, the exception is swallowed and the cancel call below is
            // skipped, so the dialog stays open.
            this.gestureListener.portrait.cropView.deleteSelected();
            dialog.cancel();
        } catch (Exception e) {
        }
    }
}
