/*
 * Colour-picker callback that, on OK, stores the chosen colour in textBgColor and paints the text
 * editor background with it; cancelling changes nothing.
 */
package com.activity.paste.image;

import yuku.ambilwarna.AmbilWarnaDialog;

class PortraitBackgroundColorListener implements AmbilWarnaDialog.OnAmbilWarnaListener {
    final Act_Paste_Crop_Image_Portrait portrait;

    PortraitBackgroundColorListener(Act_Paste_Crop_Image_Portrait portrait) {
        this.portrait = portrait;
    }

    @Override
    public void onCancel(AmbilWarnaDialog dialog) {
    }

    @Override
    public void onOk(AmbilWarnaDialog dialog, int color) {
        // The colour is kept so the opacity seek bar can later rebuild it with a new alpha.
        this.portrait.textBgColor = color;
        this.portrait.textEditor.setBackgroundColor(color);
    }
}
