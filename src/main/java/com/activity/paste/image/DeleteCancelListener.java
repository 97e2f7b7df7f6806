/*
 * Handles the negative button of the delete prompt built in DeleteGestureListener: it only cancels
 * the dialog, so the selected item stays in place.
 */
package com.activity.paste.image;

import android.content.DialogInterface;

class DeleteCancelListener implements DialogInterface.OnClickListener {
    final DeleteGestureListener holder;

    DeleteCancelListener(DeleteGestureListener holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
