/*
 * Switches the portrait text editor to its text-background tab. It resets the other tab icons,
 * hides the keyboard and shows only the third grid and the layout beside it. It then fills that
 * grid with a fresh background-colour adapter, which it also stores on the activity.
 */
package com.activity.paste.image;

import android.view.View;

import quanerel.Auto.Cut.Paste.Photo.Background.Removal.CutOutBackground.GridItems;
import quanerel.Auto.Cut.Paste.Photo.Background.Removal.CutOutBackground.R;

class PortraitColorBgTabClick implements View.OnClickListener {
    final Act_Paste_Crop_Image_Portrait portrait;

    PortraitColorBgTabClick(Act_Paste_Crop_Image_Portrait portrait) {
        this.portrait = portrait;
    }

    @Override
    public void onClick(View v) {
        // Every tab icon is set here one by one, so a new tab needs a line here and in each
        // sibling tab listener.
        this.portrait.keyboardIcon.setBackgroundResource(R.drawable.btn_text_dummy2);
        this.portrait.fontIcon.setBackgroundResource(R.drawable.btn_text_dummy2);
        this.portrait.colorIcon.setBackgroundResource(R.drawable.btn_text_dummy2);
        // Only the text-background tab is highlighted; the other tab icons are reset.
        this.portrait.colorBgIcon.setBackgroundResource(R.color.text_color);
        this.portrait.alignIcon.setBackgroundResource(R.drawable.btn_text_dummy2);
        this.portrait.doneIcon.setBackgroundResource(R.drawable.btn_text_dummy2);
        Act_Paste_Crop_Image_Portrait.hideKeyboard(this.portrait, this.portrait.textEditor);
        // Only textGrid3 and textLayout3 stay on screen.
        this.portrait.textGrid1.setVisibility(View.GONE);
        this.portrait.textGrid2.setVisibility(View.GONE);
        this.portrait.textGrid3.setVisibility(View.VISIBLE);
        this.portrait.textLayout3.setVisibility(View.VISIBLE);
        // A new adapter is built on every click.
        this.portrait.textBgAdapter = new TextBgGridAdapter(this.portrait, R.layout.class_sticker, GridItems.items, this.portrait);
        // Taps on this grid reach TextBgGridAdapter.pick, which stores the colour in textBgColor
        // and paints the editor's background with it.
        this.portrait.textGrid3.setAdapter(this.portrait.textBgAdapter);
    }
}
