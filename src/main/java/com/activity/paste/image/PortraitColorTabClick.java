/*
 * Handles the colour tab of the portrait text editor. It highlights that tab, hides the keyboard,
 * leaves textGrid2 as the only visible grid, then fills it with a new TextColorGridAdapter built
 * over GridItems.items, with the portrait activity as both first and last argument.
 */
package com.activity.paste.image;

import android.view.View;

import quanerel.Auto.Cut.Paste.Photo.Background.Removal.CutOutBackground.GridItems;
import quanerel.Auto.Cut.Paste.Photo.Background.Removal.CutOutBackground.R;

class PortraitColorTabClick implements View.OnClickListener {
    final Act_Paste_Crop_Image_Portrait portrait;

    PortraitColorTabClick(Act_Paste_Crop_Image_Portrait portrait) {
        this.portrait = portrait;
    }

    @Override
    public void onClick(View v) {
        // Only colorIcon gets text_color while the other five tabs go back to btn_text_dummy2, so
        // one tab shows as selected at a time.
        this.portrait.keyboardIcon.setBackgroundResource(R.drawable.btn_text_dummy2);
        this.portrait.fontIcon.setBackgroundResource(R.drawable.btn_text_dummy2);
        this.portrait.colorIcon.setBackgroundResource(R.color.text_color);
        this.portrait.colorBgIcon.setBackgroundResource(R.drawable.btn_text_dummy2);
        this.portrait.alignIcon.setBackgroundResource(R.drawable.btn_text_dummy2);
        this.portrait.doneIcon.setBackgroundResource(R.drawable.btn_text_dummy2);
        // The keyboard is hidden before the grid is shown so the grid is not covered while the
        // user picks a colour.
        Act_Paste_Crop_Image_Portrait.hideKeyboard(this.portrait, this.portrait.textEditor);
        // Only textGrid2 stays visible; the other grids and textLayout3 are hidden.
        this.portrait.textGrid1.setVisibility(View.GONE);
        this.portrait.textGrid2.setVisibility(View.VISIBLE);
        this.portrait.textGrid3.setVisibility(View.GONE);
        this.portrait.textLayout3.setVisibility(View.GONE);
        // A new colour adapter is built on every click and kept in textColorAdapter.
        this.portrait.textColorAdapter = new TextColorGridAdapter(this.portrait, R.layout.class_sticker, GridItems.items, this.portrait);
        // Setting the new adapter replaces the one set on any earlier click, so the grid always
        // lists GridItems.items afresh.
        this.portrait.textGrid2.setAdapter(this.portrait.textColorAdapter);
    }
}
