/*
 * Handles the done tab of the portrait text editor. Empty text is refused with a toast; otherwise
 * the editor is locked, the done tab highlighted, the keyboard hidden, and the bitmap from
 * captureView of the editor is added to cropView at the screen centre before fontDialog is
 * dismissed.
 */
package com.activity.paste.image;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.Toast;

import com.activity.save.image.AdStateChecker;

import quanerel.Auto.Cut.Paste.Photo.Background.Removal.CutOutBackground.R;

class PortraitAddTextClick implements View.OnClickListener {
    final Act_Paste_Crop_Image_Portrait portrait;

    PortraitAddTextClick(Act_Paste_Crop_Image_Portrait portrait) {
        this.portrait = portrait;
    }

    @Override
    public void onClick(View v) {
        // With no text there is nothing to add, so the method stops here and the dialog stays
        // open.
        if (this.portrait.textEditor.getText().toString().length() == 0) {
            Toast.makeText(this.portrait, "Please Add Text", Toast.LENGTH_SHORT).show();
            return;
        }
        // Editing is switched off and focus cleared before the editor view is captured below.
        this.portrait.textEditor.setFocusableInTouchMode(false);
        this.portrait.textEditor.setFocusable(false);
        this.portrait.textEditor.clearFocus();
        // Five tabs are reset to btn_text_dummy2 and only doneIcon gets text_color, the same
        // one-selected-tab pattern the other tab handlers use.
        this.portrait.keyboardIcon.setBackgroundResource(R.drawable.btn_text_dummy2);
        this.portrait.fontIcon.setBackgroundResource(R.drawable.btn_text_dummy2);
        this.portrait.colorIcon.setBackgroundResource(R.drawable.btn_text_dummy2);
        this.portrait.colorBgIcon.setBackgroundResource(R.drawable.btn_text_dummy2);
        this.portrait.alignIcon.setBackgroundResource(R.drawable.btn_text_dummy2);
        this.portrait.doneIcon.setBackgroundResource(R.color.text_color);
        Act_Paste_Crop_Image_Portrait.hideKeyboard(this.portrait, this.portrait.textEditor);
        // The captured bitmap is wrapped as a drawable and placed at half the screen size, e.g.
        // (540, 960) on a 1080 x 1920 screen.
        this.portrait.cropView.addDrawable(this.portrait.getApplicationContext(), new BitmapDrawable(this.portrait.getResources(), Act_Paste_Crop_Image_Portrait.captureView(this.portrait.textEditor)), AdStateChecker.screenWidth / 2, AdStateChecker.screenHeight / 2);
        this.portrait.fontDialog.dismiss();
    }
}
