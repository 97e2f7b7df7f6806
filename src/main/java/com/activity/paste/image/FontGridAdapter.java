package com.activity.paste.image;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

/**
 * A sample of each asset font; a tap sets the text's typeface.
 */
class FontGridAdapter extends ArrayAdapter<String> implements View.OnClickListener {
    final Act_Paste_Crop_Image_Portrait portrait;
    private final int layoutId;

    FontGridAdapter(Act_Paste_Crop_Image_Portrait context, int layoutId, String[] fontPaths, Act_Paste_Crop_Image_Portrait portrait) {
        super(context, layoutId, fontPaths);
        this.layoutId = layoutId;
        this.portrait = portrait;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView sample = (TextView) LayoutInflater.from(getContext()).inflate(layoutId, parent, false);
        sample.setTypeface(Typeface.createFromAsset(getContext().getAssets(), getItem(position)));
        sample.setTag(position);
        sample.setOnClickListener(this);
        return sample;
    }

    @Override
    public void onClick(View view) {
        portrait.textEditor.setTypeface(Typeface.createFromAsset(getContext().getAssets(), getItem((Integer) view.getTag())));
    }
}
