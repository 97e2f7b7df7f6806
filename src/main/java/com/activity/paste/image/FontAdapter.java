package com.activity.paste.image;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

/**
 * A sample of each asset font; a tap sets the landscape text's typeface.
 */
class FontAdapter extends ArrayAdapter<String> implements View.OnClickListener {
    final Act_Paste_Crop_Image_Landscape landscape;
    private final int layoutId;

    FontAdapter(Act_Paste_Crop_Image_Landscape context, int layoutId, String[] fontPaths, Act_Paste_Crop_Image_Landscape landscape) {
        super(context, layoutId, fontPaths);
        this.layoutId = layoutId;
        this.landscape = landscape;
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
        landscape.textEditor.setTypeface(Typeface.createFromAsset(getContext().getAssets(), getItem((Integer) view.getTag())));
    }
}
