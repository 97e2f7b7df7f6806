/*
 * Each cell's text is drawn in the asset font at its path, and a tap loads that font again and
 * applies it to the portrait screen's text editor.
 */
package com.activity.paste.image;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

/**
 * A sample of each asset font; a tap sets the text's typeface.
 */
class FontGridAdapter extends GridCellAdapter<String> {
    final Act_Paste_Crop_Image_Portrait portrait;

    FontGridAdapter(Act_Paste_Crop_Image_Portrait context, int layoutId, String[] fontPaths, Act_Paste_Crop_Image_Portrait portrait) {
        super(context, layoutId, fontPaths);
        this.portrait = portrait;
    }

    @Override
    void show(View cell, String fontPath) {
        ((TextView) cell).setTypeface(Typeface.createFromAsset(getContext().getAssets(), fontPath));
    }

    @Override
    void pick(String fontPath) {
        // The typeface is read from assets afresh on each tap; the cell's own typeface is not
        // reused.
        portrait.textEditor.setTypeface(Typeface.createFromAsset(getContext().getAssets(), fontPath));
    }
}
