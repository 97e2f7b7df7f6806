package com.activity.paste.image;

import android.view.View;

/**
 * The text background colours; a tap sets the colour whose opacity the bar below then sets.
 */
class TextBgGridAdapter extends GridCellAdapter<Integer> {
    final Act_Paste_Crop_Image_Portrait portrait;

    TextBgGridAdapter(Act_Paste_Crop_Image_Portrait context, int layoutId, Integer[] colors, Act_Paste_Crop_Image_Portrait portrait) {
        super(context, layoutId, colors);
        this.portrait = portrait;
    }

    @Override
    void show(View cell, Integer color) {
        cell.setBackgroundColor(color);
    }

    @Override
    void pick(Integer color) {
        portrait.textBgColor = color;
        portrait.textEditor.setBackgroundColor(portrait.textBgColor);
    }
}
