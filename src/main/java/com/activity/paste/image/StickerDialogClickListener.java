/*
 * On click, hides the activity's backgroundScroll area and then asks the activity to show its
 * sticker dialog.
 */
package com.activity.paste.image;

import android.view.View;

class StickerDialogClickListener implements View.OnClickListener {
    final Act_Paste_Crop_Image_Landscape activity;

    StickerDialogClickListener(Act_Paste_Crop_Image_Landscape activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.backgroundScroll.setVisibility(View.GONE);
        activity.showStickerDialog();
    }
}
