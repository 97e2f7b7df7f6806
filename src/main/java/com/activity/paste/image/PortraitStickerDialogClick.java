/*
 * Click listener for the portrait screen's sticker button; the dialog and adding the sticker are
 * left to the activity's showStickerDialog.
 */
package com.activity.paste.image;

import android.view.View;

class PortraitStickerDialogClick implements View.OnClickListener {
    final Act_Paste_Crop_Image_Portrait portrait;

    PortraitStickerDialogClick(Act_Paste_Crop_Image_Portrait portrait) {
        this.portrait = portrait;
    }

    @Override
    public void onClick(View v) {
        // Hides the background panel before opening the sticker dialog.
        this.portrait.backgroundScroll.setVisibility(View.GONE);
        this.portrait.showStickerDialog();
    }
}
