package com.activity.paste.image;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

/**
 * The text colours; a tap sets the text's colour.
 */
class TextColorGridAdapter extends ArrayAdapter<Integer> implements View.OnClickListener {
    final Act_Paste_Crop_Image_Portrait portrait;
    private final int layoutId;

    TextColorGridAdapter(Act_Paste_Crop_Image_Portrait context, int layoutId, Integer[] colors, Act_Paste_Crop_Image_Portrait portrait) {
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
        portrait.textEditor.setTextColor(getItem((Integer) view.getTag()));
    }
}
