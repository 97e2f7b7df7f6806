package com.activity.paste.image;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

/**
 * The text background colours; a tap sets the colour whose opacity the bar below then sets.
 */
class TextBgGridAdapter extends ArrayAdapter<Integer> implements View.OnClickListener {
    final Act_Paste_Crop_Image_Portrait portrait;
    private final int layoutId;

    TextBgGridAdapter(Act_Paste_Crop_Image_Portrait context, int layoutId, Integer[] colors, Act_Paste_Crop_Image_Portrait portrait) {
        super(context, layoutId, colors);
        this.layoutId = layoutId;
        this.portrait = portrait;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View cell = LayoutInflater.from(getContext()).inflate(layoutId, parent, false);
        cell.setBackgroundColor(getItem(position));
        cell.setTag(position);
        cell.setOnClickListener(this);
        return cell;
    }

    @Override
    public void onClick(View view) {
        portrait.textBgColor = getItem((Integer) view.getTag());
        portrait.textEditor.setBackgroundColor(portrait.textBgColor);
    }
}
