/*
 * Marks the keyboard tab as active and toggles the soft keyboard. All six tab icons follow one
 * scheme that the other tab handlers share: the active icon gets the text_color background and the
 * other five get btn_text_dummy2. Each handler therefore resets all six.
 */
package com.activity.paste.image;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import quanerel.Auto.Cut.Paste.Photo.Background.Removal.CutOutBackground.R;

class KeyboardOpenClickListener implements View.OnClickListener {
    final Act_Paste_Crop_Image_Landscape activity;

    KeyboardOpenClickListener(Act_Paste_Crop_Image_Landscape activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.keyboardIcon.setBackgroundResource(R.color.text_color);
        activity.fontIcon.setBackgroundResource(R.drawable.btn_text_dummy2);
        activity.colorIcon.setBackgroundResource(R.drawable.btn_text_dummy2);
        activity.colorBgIcon.setBackgroundResource(R.drawable.btn_text_dummy2);
        activity.alignIcon.setBackgroundResource(R.drawable.btn_text_dummy2);
        activity.doneIcon.setBackgroundResource(R.drawable.btn_text_dummy2);

        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // toggleSoftInput shows the keyboard when it is hidden and hides it when it is shown, so a
        // second tap closes it again.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }
}
