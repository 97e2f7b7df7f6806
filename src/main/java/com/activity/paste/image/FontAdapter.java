/*
 * Each cell's text is drawn in the asset font at its path, and a tap loads that font again and
 * applies it to the landscape screen's text editor.
 */
package com.activity.paste.image;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

/**
 * A sample of each asset font; a tap sets the landscape text's typeface.
 */
class FontAdapter extends GridCellAdapter<String> {
    final Act_Paste_Crop_Image_Landscape landscape;

    FontAdapter(Act_Paste_Crop_Image_Landscape context, int layoutId, String[] fontPaths, Act_Paste_Crop_Image_Landscape landscape) {
        super(context, layoutId, fontPaths);
        this.landscape = landscape;
    }

    @Override
    void show(View cell, String fontPath) {
        ((TextView) cell).setTypeface(Typeface.createFromAsset(getContext().getAssets(), fontPath));
    }

    @Override
    void pick(String fontPath) {
        // The typeface is read from assets afresh on each tap; the one the cell shows is not
        // reused.
        landscape.textEditor.setTypeface(Typeface.createFromAsset(getContext().getAssets(), fontPath));
    }
}
