/*
 * Save button handler for the portrait activity: it captures the save layout and passes the bitmap
 * to saveBitmap, or shows "Please try again..." when the capture gives null.
 */
package com.activity.paste.image;

import android.view.View;
import android.widget.Toast;

class PortraitSaveClick implements View.OnClickListener {
    final Act_Paste_Crop_Image_Portrait portrait;

    PortraitSaveClick(Act_Paste_Crop_Image_Portrait portrait) {
        this.portrait = portrait;
    }

    @Override
    public void onClick(View v) {
        try {
            // captureSaveLayout runs twice, once for the null check and again for the bitmap that
            // is saved; any exception is swallowed without a message.
            if (this.portrait.captureSaveLayout() != null) {
                this.portrait.saveBitmap(this.portrait.captureSaveLayout());
            } else {
                Toast.makeText(this.portrait.getApplicationContext(), "Please try again...", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
        }
    }
}
