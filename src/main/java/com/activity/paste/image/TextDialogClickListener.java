/*
 * On click, hides the activity's backgroundScroll area and then asks the activity to show its text
 * dialog.
 */
package com.activity.paste.image;

import android.view.View;

class TextDialogClickListener implements View.OnClickListener {
    final Act_Paste_Crop_Image_Landscape activity;

    TextDialogClickListener(Act_Paste_Crop_Image_Landscape activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.backgroundScroll.setVisibility(View.GONE);
        activity.showTextDialog();
    }
}
