package com.activity.save.image;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

import quanerel.Auto.Cut.Paste.Photo.Background.Removal.CutOutBackground.R;

public class ImageGridAdapter extends ArrayAdapter {
    /**
     * The list used for the count and for cell lookup; getCount is overridden so a list passed to
     * setItems is what the grid sees.
     */
    private ArrayList items;
    private Context mContext;
    private int layoutId;
    Context appContext;
    private DisplayImageOptions displayOptions;
    private ImageLoader imageLoader;

    public ImageGridAdapter(Context context, int layoutId, ArrayList items) {
        super(context, layoutId, items);

        this.appContext = context;
        this.layoutId = layoutId;
        this.mContext = context;
        this.items = items;

        // getInstance returns the process-wide loader, so its caches are shared with any other
        // code that uses it.
        this.imageLoader = ImageLoader.getInstance();
        this.displayOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.btn_loader_1)
                .showImageOnFail(android.R.drawable.ic_menu_gallery)
                .showImageForEmptyUri(android.R.drawable.ic_menu_gallery)
                .build();
    }

	/**
	 * Called from the owning activity's onDestroy.
	 */
	public void releaseImageLoader() 
	{
		// Caches are cleared and running loads stopped; the loader stays initialised for the next
		// screen.
		this.imageLoader.stop();
		this.imageLoader.clearMemoryCache();
		this.imageLoader.clearDiskCache();
	}

    public void setItems(ArrayList items) 
    {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() 
    {
        // Throws if items is null; both activities only pass non-null lists.
        return this.items.size();
    }

    @Override
    @SuppressLint("ViewHolder")
	public View getView(int position, View convertView, ViewGroup parent)
	{
        View view = LayoutInflater.from(this.appContext).inflate(R.layout.class_grid_view, parent, false);

        ImageView imgItem = (ImageView) view.findViewById(R.id.imgItem);
        TextView txtItem = (TextView) view.findViewById(R.id.txtItem);

        // Cell side is screenWidth / 2.5 truncated to int; on a 1080-pixel-wide screen that is
        // 432, and width and height match so the thumbnail is square.
        imgItem.getLayoutParams().width = (int) (AdStateChecker.screenWidth / 2.5);
        imgItem.getLayoutParams().height = (int) (AdStateChecker.screenWidth / 2.5);

        // Every element must be a SavedImageItem, or this cast throws ClassCastException.
        SavedImageItem item = (SavedImageItem) this.items.get(position);
        txtItem.setText(item.getTitle());

        this.imageLoader.displayImage("file://" + item.getPath(), imgItem, this.displayOptions);

        return view;
    }
}
