/*
 * Dialog button handler that decodes the image at the static AdStateChecker.selectedImagePath into
 * the static Act_Slash.sourceBitmap, then opens Act_Eraser and finishes the current screen.
 */
package com.activity.save.image;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;

import quanerel.Auto.Cut.Paste.Photo.Background.Removal.CutOutBackground.Act_Eraser;
import quanerel.Auto.Cut.Paste.Photo.Background.Removal.CutOutBackground.Act_Slash;

class EditImageDialogListener implements DialogInterface.OnClickListener {
    final SavedCropItemClickListener holder;

    EditImageDialogListener(SavedCropItemClickListener holder) {
        this.holder = holder;
    }

    @Override
    @SuppressLint("InlinedApi")
    public void onClick(DialogInterface dialog, int which) {
        // Set before the Intent is sent, so the static bitmap is already populated when Act_Eraser
        // starts; decodeFile returns null for a file it cannot decode, and that null is stored as
        // is.
        Act_Slash.sourceBitmap = BitmapFactory.decodeFile(AdStateChecker.selectedImagePath);
        Intent intent = new Intent(holder.activity, Act_Eraser.class);
        holder.activity.startActivity(intent);
        holder.activity.finish();
        dialog.cancel();
    }
}
