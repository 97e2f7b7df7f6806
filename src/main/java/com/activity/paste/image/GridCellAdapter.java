package com.activity.paste.image;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

/**
 * A grid of the paste screens' choices (fonts, colours, stickers): each cell shows its item, and a
 * tap picks it.
 */
abstract class GridCellAdapter<T> extends ArrayAdapter<T> implements View.OnClickListener {
    private final int layoutId;

    GridCellAdapter(Context context, int layoutId, T[] items) {
        super(context, layoutId, items);
        this.layoutId = layoutId;
    }

    abstract void show(View cell, T item);

    abstract void pick(T item);

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View cell = LayoutInflater.from(getContext()).inflate(layoutId, parent, false);
        show(cell, getItem(position));
        cell.setTag(position);
        cell.setOnClickListener(this);
        return cell;
    }

    @Override
    public void onClick(View view) {
        pick(getItem((Integer) view.getTag()));
    }
}
