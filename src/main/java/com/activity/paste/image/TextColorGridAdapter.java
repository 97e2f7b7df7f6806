/*
 * Each cell is filled with its colour, and a tap applies that colour to the portrait text editor;
 * TextBgGridAdapter reuses these cells and overrides only the tap.
 */
package com.activity.paste.image;

import android.view.View;

/**
 * The text colours; a tap sets the text's colour.
 */
class TextColorGridAdapter extends GridCellAdapter<Integer> {
    final Act_Paste_Crop_Image_Portrait portrait;

    TextColorGridAdapter(Act_Paste_Crop_Image_Portrait context, int layoutId, Integer[] colors, Act_Paste_Crop_Image_Portrait portrait) {
        super(context, layoutId, colors);
        this.portrait = portrait;
    }

    @Override
    void show(View cell, Integer color) {
        cell.setBackgroundColor(color);
    }

    @Override
    void pick(Integer color) {
        portrait.textEditor.setTextColor(color);
    }
}
