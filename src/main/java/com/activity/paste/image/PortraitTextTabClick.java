/*
 * Handles the font tab of the portrait text editor: it highlights fontIcon, hides the keyboard,
 * leaves textGrid1 as the only visible grid and fills it with a new FontGridAdapter over the
 * activity's fontPaths.
 */
package com.activity.paste.image;

import android.view.View;

import quanerel.Auto.Cut.Paste.Photo.Background.Removal.CutOutBackground.R;

class PortraitTextTabClick implements View.OnClickListener {
    final Act_Paste_Crop_Image_Portrait portrait;

    PortraitTextTabClick(Act_Paste_Crop_Image_Portrait portrait) {
        this.portrait = portrait;
    }

    @Override
    public void onClick(View v) {
        this.portrait.keyboardIcon.setBackgroundResource(R.drawable.btn_text_dummy2);
        // Only fontIcon gets text_color; the other five tabs are reset to btn_text_dummy2.
        this.portrait.fontIcon.setBackgroundResource(R.color.text_color);
        this.portrait.colorIcon.setBackgroundResource(R.drawable.btn_text_dummy2);
        this.portrait.colorBgIcon.setBackgroundResource(R.drawable.btn_text_dummy2);
        this.portrait.alignIcon.setBackgroundResource(R.drawable.btn_text_dummy2);
        this.portrait.doneIcon.setBackgroundResource(R.drawable.btn_text_dummy2);
        Act_Paste_Crop_Image_Portrait.hideKeyboard(this.portrait, this.portrait.textEditor);
        // Only textGrid1 stays visible; the other grids and textLayout3 are hidden.
        this.portrait.textGrid1.setVisibility(View.VISIBLE);
        this.portrait.textGrid2.setVisibility(View.GONE);
        this.portrait.textGrid3.setVisibility(View.GONE);
        this.portrait.textLayout3.setVisibility(View.GONE);
        // A new adapter is built on each click and stored in fontAdapter, replacing the earlier
        // one; the portrait activity is both first and last argument.
        this.portrait.fontAdapter = new FontGridAdapter(this.portrait, R.layout.class_text_grid_view, this.portrait.fontPaths, this.portrait);
        this.portrait.textGrid1.setAdapter(this.portrait.fontAdapter);
    }
}
