/*
 * Handles the keyboard tab of the portrait text editor; unlike the font and colour tabs it changes
 * no grid visibility and creates no adapter.
 */
package com.activity.paste.image;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import quanerel.Auto.Cut.Paste.Photo.Background.Removal.CutOutBackground.R;

class PortraitKeyboardClick implements View.OnClickListener {
    final Act_Paste_Crop_Image_Portrait portrait;

    PortraitKeyboardClick(Act_Paste_Crop_Image_Portrait portrait) {
        this.portrait = portrait;
    }

    /**
     * Highlights the keyboard tab, then toggles the soft keyboard.
     */
    @Override
    public void onClick(View v) {
        // keyboardIcon gets text_color while the other five tabs go back to btn_text_dummy2,
        // matching the one-selected-tab pattern of the other text tab handlers.
        this.portrait.keyboardIcon.setBackgroundResource(R.color.text_color);
        this.portrait.fontIcon.setBackgroundResource(R.drawable.btn_text_dummy2);
        this.portrait.colorIcon.setBackgroundResource(R.drawable.btn_text_dummy2);
        this.portrait.colorBgIcon.setBackgroundResource(R.drawable.btn_text_dummy2);
        this.portrait.alignIcon.setBackgroundResource(R.drawable.btn_text_dummy2);
        this.portrait.doneIcon.setBackgroundResource(R.drawable.btn_text_dummy2);
        ((InputMethodManager) this.portrait.getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }
}
