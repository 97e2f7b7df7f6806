package com.activity.paste.image;

/**
 * The text background colours, shown as the text colour grid shows them; a tap sets the colour
 * whose opacity the bar below then sets.
 */
class TextBgGridAdapter extends TextColorGridAdapter {
    TextBgGridAdapter(Act_Paste_Crop_Image_Portrait context, int layoutId, Integer[] colors, Act_Paste_Crop_Image_Portrait portrait) {
        super(context, layoutId, colors, portrait);
    }

    @Override
    void pick(Integer color) {
        portrait.textBgColor = color;
        portrait.textEditor.setBackgroundColor(portrait.textBgColor);
    }
}
