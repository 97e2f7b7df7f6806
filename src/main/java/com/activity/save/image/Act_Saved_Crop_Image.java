/*
 * Screen that lists images stored directly in the app-named folder under DCIM as a grid of
 * thumbnails, each captioned with its modification time. onCreate sets the title and either loads
 * a banner ad or collapses the banner view. onResume rebuilds the list from disk each time the
 * screen comes back, then shows either the grid or an empty-state text. Grid taps go to
 * SavedCropItemClickListener, and back returns to Act_Slash.
 */
package com.activity.save.image;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

import quanerel.Auto.Cut.Paste.Photo.Background.Removal.CutOutBackground.Act_Slash;
import quanerel.Auto.Cut.Paste.Photo.Background.Removal.CutOutBackground.R;

@SuppressLint("SimpleDateFormat")
public class Act_Saved_Crop_Image extends Activity
{
	private GridView gridView;
	/**
	 * List of SavedImageItem entries; loadImages assigns a new list rather than clearing this one.
	 */
	ArrayList images = new ArrayList();
	private ImageGridAdapter adapter;
	private AdView adView;
	/**
	 * Caption format; hh is a 12-hour field, so a file modified at 14:05 prints its time as 02:05
	 * followed by the PM marker.
	 */
	private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("MMM dd hh:mm aaa");
	private TextView titleView;
	AlertDialog.Builder alertDialog;

	// Functions
	private void loadImages()
	{
		// A new list on each call, so a reload never appends to earlier results.
		images = new ArrayList();
		// Path is external storage root + /DCIM/ + the app_name string + /. listFiles only looks
		// at direct children, so images in subfolders such as "saved" are not listed here.
		File dirImages = new File(Environment.getExternalStorageDirectory().toString() + "/DCIM/" + getApplicationContext().getResources().getString(R.string.app_name) + "/");
		
		// If the folder is missing, images stays empty and onResume shows the empty-state text.
		if (dirImages.exists()) 
		{
			File[] files = dirImages.listFiles(new CropImageFileFilter(this));
			// listFiles returns null when the path cannot be listed as a directory; returning
			// leaves the list empty.
			if (files == null)
			{
				return;
			}
			// The list is sorted before it is filled, so grid positions follow the comparator's
			// order.
			Arrays.sort(files, new CropImageDateComparator(this));
			
			for (int i = 0; i < files.length; i++) 
			{
				// Each item's caption is its file's last-modified time formatted with DATE_FORMAT.
				long modDate = files[i].lastModified();
				String lastModDate = DATE_FORMAT.format(new Date(modDate));
				
				SavedImageItem savedImageItem = new SavedImageItem(lastModDate, files[i].getAbsolutePath());
				images.add(savedImageItem);
			}
		}
	}

	// Events
	@Override
	public void onBackPressed() 
	{
		// Starts Act_Slash and finishes this screen, so back does not return here.
		startActivity(new Intent(this, Act_Slash.class));
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_saved1);

		this.titleView = (TextView) findViewById(R.id.txtNames123);
		this.titleView.setText("Crop Image");

		try 
		{
			// adView is looked up in both branches so the lifecycle methods can pause, resume and
			// destroy it. With ads off, the banner's height is set to 0 so it takes no space.
			if (AdStateChecker.isAdEnabled(getApplicationContext()))
			{
				this.adView = (AdView) findViewById(R.id.bannerAds);
				// The request is tagged for child-directed treatment.
				AdRequest adRequest = new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").tagForChildDirectedTreatment(true).build();
				this.adView.loadAd(adRequest);
			} 
			else
			{
				this.adView = (AdView) findViewById(R.id.bannerAds);
				this.adView.getLayoutParams().height = 0;
			}
		}
		catch (Exception e) 
		{
		}
	}

	@Override
	protected void onDestroy() 
	{
		// adapter is only created once images were found, so it can still be null here.
		if (this.adapter != null) 
		{
			this.adapter.releaseImageLoader();
		}
		
		if (this.adView != null) 
		{
			this.adView.destroy();
		}
		super.onDestroy();
	}

	@Override
	public void onPause() 
	{
		if (this.adView != null)
		{
			this.adView.pause();
		}
		super.onPause();
	}

	@Override
	public void onResume()
	{
		super.onResume();
		
		if (this.adView != null)
		{
			this.adView.resume();
		}
		
		// Reloaded on each resume, so files deleted or added on other screens show up when the
		// user returns.
		loadImages();

		
		this.gridView = (GridView) findViewById(R.id.gvDisplayCropImage);
		TextView emptyText = (TextView) findViewById(R.id.txtDisplayCropImage);

		if (this.images.size() > 0)
		{
			emptyText.setVisibility(View.GONE);
			this.gridView.setVisibility(View.VISIBLE);
			
			// The adapter and item-click listener are created only on the first resume that finds
			// images; later resumes hand the new list to the same adapter.
			if (this.adapter == null) 
			{
				this.adapter = new ImageGridAdapter(this, R.layout.class_grid_view, this.images);
				this.gridView.setAdapter(this.adapter);
				this.gridView.setOnItemClickListener(new SavedCropItemClickListener(this));
			} 
			else 
			{
				// setItems swaps the adapter's list and notifies the grid to redraw.
				this.adapter.setItems(this.images);
			}
		} 
		else 
		{
			// With no images the grid is hidden but keeps any adapter it already has, so a later
			// resume that finds images reuses it.
			this.gridView.setVisibility(View.GONE);
			emptyText.setVisibility(View.VISIBLE);
		}
	}
}
