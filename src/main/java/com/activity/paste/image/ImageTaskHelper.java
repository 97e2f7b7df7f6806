package com.activity.paste.image;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.activity.save.image.AdStateChecker;
import com.library.sorter.view.PhotoSorterView;

import quanerel.Auto.Cut.Paste.Photo.Background.Removal.CutOutBackground.R;

/**
 * The stickers; a tap adds that sticker to the paste screen's sorter view.
 */
class ImageTaskHelper extends ArrayAdapter<Integer> implements View.OnClickListener {
    final Activity activity;
    private final int layoutId;

    ImageTaskHelper(Activity context, int layoutId, Integer[] stickers, Activity activity) {
        super(context, layoutId, stickers);
        this.layoutId = layoutId;
        this.activity = activity;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView cell = (ImageView) LayoutInflater.from(getContext()).inflate(layoutId, parent, false);
        cell.setImageResource(getItem(position));
        cell.setTag(position);
        cell.setOnClickListener(this);
        return cell;
    }

    @Override
    public void onClick(View view) {
        PhotoSorterView sorter = (PhotoSorterView) activity.findViewById(R.id.sorterView);
        sorter.addDrawable(activity.getApplicationContext(), activity.getResources().getDrawable(getItem((Integer) view.getTag()), null),
                AdStateChecker.screenWidth / 2, AdStateChecker.screenHeight / 2);
    }
}
