/*
 * Click listener for the portrait screen's text button; building and showing the text dialog is
 * left to the activity's showTextDialog.
 */
package com.activity.paste.image;

import android.view.View;

class PortraitTextDialogClick implements View.OnClickListener {
    final Act_Paste_Crop_Image_Portrait portrait;

    PortraitTextDialogClick(Act_Paste_Crop_Image_Portrait portrait) {
        this.portrait = portrait;
    }

    @Override
    public void onClick(View v) {
        // Hides the background panel before opening the text dialog.
        this.portrait.backgroundScroll.setVisibility(View.GONE);
        this.portrait.showTextDialog();
    }
}
