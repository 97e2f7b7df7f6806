/*
 * Handles the positive button of the delete prompt: it asks the activity's photo sorter to remove
 * its selected item, then closes the dialog.
 */
package com.activity.paste.image;

import android.annotation.SuppressLint;
import android.content.DialogInterface;

class DeleteConfirmListener implements DialogInterface.OnClickListener {
    final DeleteGestureListener holder;

    DeleteConfirmListener(DeleteGestureListener holder) {
        this.holder = holder;
    }

    @Override
    @SuppressLint("InlinedApi")
    public void onClick(DialogInterface dialog, int which) {
        try {
            holder.activity.photoSorter.deleteSelected();
            // Reached only when deleteSelected returns normally.
            dialog.cancel();
        } catch (Exception e) {
        }
    }
}
