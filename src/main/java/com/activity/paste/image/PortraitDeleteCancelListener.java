/*
 * Handler for the "No" button of the delete confirmation dialog; it only cancels the dialog, and
 * never uses the gesture listener it holds.
 */
package com.activity.paste.image;

import android.content.DialogInterface;

class PortraitDeleteCancelListener implements DialogInterface.OnClickListener {
    final PortraitGestureListener gestureListener;

    PortraitDeleteCancelListener(PortraitGestureListener gestureListener) {
        this.gestureListener = gestureListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
