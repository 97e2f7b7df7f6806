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
        AdStateChecker.selectedImagePath = ((SavedImageItem) activity.images.get(position)).getPath();
        activity.supportHelper = new AlertDialog.Builder(activity);
        activity.supportHelper.setMessage("What do you want to do with this image?");
        activity.supportHelper.setCancelable(true);
        activity.supportHelper.setPositiveButton("Edit", new EditImageDialogListener(this));
        activity.supportHelper.setNegativeButton("Delete", new DeleteFileDialogListener(this));
        activity.supportHelper.create().show();
    }
}
