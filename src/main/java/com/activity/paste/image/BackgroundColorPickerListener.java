/*
 * Applies a color chosen in the picker dialog as the text editor's background; cancelling leaves
 * the editor and the stored color unchanged.
 */
package com.activity.paste.image;

import yuku.ambilwarna.AmbilWarnaDialog;

class BackgroundColorPickerListener implements AmbilWarnaDialog.OnAmbilWarnaListener {
    final Act_Paste_Crop_Image_Landscape activity;

    BackgroundColorPickerListener(Act_Paste_Crop_Image_Landscape activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(AmbilWarnaDialog dialog) {
    }

    @Override
    public void onOk(AmbilWarnaDialog dialog, int color) {
        // The color is kept in the activity field first, and the editor is then painted from that
        // same field.
        activity.backgroundColor = color;
        activity.textEditor.setBackgroundColor(activity.backgroundColor);
    }
}
