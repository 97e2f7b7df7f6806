/*
 * Colour-picker callback that sets the portrait text editor's text colour on OK; cancelling leaves
 * the colour unchanged.
 */
package com.activity.paste.image;

import yuku.ambilwarna.AmbilWarnaDialog;

class PortraitColorPickerListener implements AmbilWarnaDialog.OnAmbilWarnaListener {
    final Act_Paste_Crop_Image_Portrait portrait;

    PortraitColorPickerListener(Act_Paste_Crop_Image_Portrait portrait) {
        this.portrait = portrait;
    }

    @Override
    public void onCancel(AmbilWarnaDialog dialog) {
    }

    @Override
    public void onOk(AmbilWarnaDialog dialog, int color) {
        // Unlike the background colour, this colour is applied to the view only and not stored in
        // a field.
        this.portrait.textEditor.setTextColor(color);
    }
}
