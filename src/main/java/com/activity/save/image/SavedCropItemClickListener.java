/*
 * Handles a tap on a saved crop. It stores the crop's path in the shared
 * AdStateChecker.selectedImagePath, then opens a cancellable dialog whose Edit and Delete buttons
 * get their own listeners.
 */
package com.activity.save.image;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

/**
 * Offers Edit and Delete for the tapped crop.
 */
class SavedCropItemClickListener implements AdapterView.OnItemClickListener {
    final Act_Saved_Crop_Image activity;

    SavedCropItemClickListener(Act_Saved_Crop_Image activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The path is stored before the dialog is built, so it is already set whenever a button is
        // pressed; position indexes activity.images, so that list must match the adapter's order.
        AdStateChecker.selectedImagePath = ((SavedImageItem) activity.images.get(position)).getPath();
        // The builder is kept in the activity's alertDialog field and replaced on each tap.
        activity.alertDialog = new AlertDialog.Builder(activity);
        activity.alertDialog.setMessage("What do you want to do with this image?");
        activity.alertDialog.setCancelable(true);
        activity.alertDialog.setPositiveButton("Edit", new EditImageDialogListener(this));
        activity.alertDialog.setNegativeButton("Delete", new DeleteFileDialogListener(this));
        activity.alertDialog.create().show();
    }
}
