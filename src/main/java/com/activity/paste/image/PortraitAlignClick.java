/*
 * Cycles the portrait text editor's alignment through the shared mode field on each click: 1 goes
 * to 2 (left), 2 to 3 (right), 3 to 1 (centre). The align tab is highlighted first, and the icon
 * is set to the alignment the next click will apply.
 */
package com.activity.paste.image;

import android.view.Gravity;
import android.view.View;

import quanerel.Auto.Cut.Paste.Photo.Background.Removal.CutOutBackground.R;

class PortraitAlignClick implements View.OnClickListener {
    final Act_Paste_Crop_Image_Portrait portrait;

    PortraitAlignClick(Act_Paste_Crop_Image_Portrait portrait) {
        this.portrait = portrait;
    }

    @Override
    public void onClick(View v) {
        this.portrait.keyboardIcon.setBackgroundResource(R.drawable.btn_text_dummy2);
        this.portrait.fontIcon.setBackgroundResource(R.drawable.btn_text_dummy2);
        this.portrait.colorIcon.setBackgroundResource(R.drawable.btn_text_dummy2);
        this.portrait.colorBgIcon.setBackgroundResource(R.drawable.btn_text_dummy2);
        this.portrait.alignIcon.setBackgroundResource(R.color.text_color);
        this.portrait.doneIcon.setBackgroundResource(R.drawable.btn_text_dummy2);
        // A mode other than 1, 2 or 3 matches no branch, so only the tab highlight changes.
        if (this.portrait.mode == 1) {
            this.portrait.mode = 2;
            this.portrait.textEditor.setGravity(Gravity.LEFT);
            this.portrait.alignIcon.setImageResource(R.drawable.btn_text_align_right);
            // Returning here stops the next check from seeing the new value 2 and advancing to 3
            // in the same click.
            return;
        }
        if (this.portrait.mode == 2) {
            this.portrait.mode = 3;
            this.portrait.textEditor.setGravity(Gravity.RIGHT);
            this.portrait.alignIcon.setImageResource(R.drawable.btn_text_align_center);
        } else if (this.portrait.mode == 3) {
            this.portrait.mode = 1;
            this.portrait.textEditor.setGravity(Gravity.CENTER);
            this.portrait.alignIcon.setImageResource(R.drawable.btn_text_align_left);
        }
    }
}
