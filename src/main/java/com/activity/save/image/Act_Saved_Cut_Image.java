/*
 * Screen that lists images stored in the "saved" subfolder of the app-named DCIM folder, with the
 * same structure as Act_Saved_Crop_Image. onCreate sets up or collapses the banner ad and sets the
 * title. onResume rereads the folder each time and shows either the grid or the empty-state text.
 * The adapter and click listener are made once and given fresh lists afterwards.
 */
package com.activity.save.image;

import android.annotation.SuppressLint;
import android.app.Activity;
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

import quanerel.Auto.Cut.Paste.Photo.Background.Removal.CutOutBackground.R;

/**
 * Lists images from the "saved" subfolder, filtered by CropImageFileFilter. Tapping an item opens
 * it in a viewer.
 */
@SuppressLint("SimpleDateFormat")
public class Act_Saved_Cut_Image extends Activity 
{
	private GridView gridView;
	/**
	 * Entries appear in grid order; SavedCutItemClickListener reads the tapped entry from here by
	 * position, so this must be the same list the adapter shows.
	 */
	ArrayList images = new ArrayList();
	private ImageGridAdapter adapter;
	private AdView adView;
	/**
	 * hh is a 12-hour field, so 14:05 prints as 02:05 followed by the PM marker.
	 */
	private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("MMM dd hh:mm aaa");
	private TextView titleView;

	// Functions
	private void loadImages() 
	{
		// A new list on each call, so reloads never add duplicates.
		images = new ArrayList();
		// Path is external storage root + /DCIM/ + the app_name string + /saved/.
		File dirImages = new File(Environment.getExternalStorageDirectory().toString() + "/DCIM/" + this.getApplicationContext().getResources().getString(R.string.app_name) + "/" + "saved" + "/");
		
		// A missing folder leaves images empty, which makes onResume show the empty-state text.
		if (dirImages.exists()) 
		{
			File[] files = dirImages.listFiles(new CropImageFileFilter(this));
			// listFiles returns null when the path cannot be listed as a directory.
			if (files == null)
			{
				return;
			}
			// Sorting first makes the grid position of each item match its index in images.
			Arrays.sort(files, new CropImageDateComparator(this));
			
			for (int i = 0; i < files.length; i++) 
			{
				long modDate = files[i].lastModified();
				String lastModDate = DATE_FORMAT.format(new Date(modDate));
				SavedImageItem savedImageItem = new SavedImageItem(lastModDate, files[i].getAbsolutePath());
				images.add(savedImageItem);
			}
		}
	}

	// Events
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_saved1);

		try 
		{

			// adView is looked up in both branches so onPause, onResume and onDestroy can drive
			// it; with ads off, its height is set to 0 so it takes no space.
			if (AdStateChecker.isAdEnabled(getApplicationContext()))
			{
				this.adView = (AdView) findViewById(R.id.bannerAds);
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

		// The title is set outside the try block, so it is set even when the ad setup throws.
		this.titleView = (TextView) findViewById(R.id.txtNames123);
		this.titleView.setText("Saved Image");
	}

	@Override
	protected void onDestroy() 
	{
		// adapter exists only after a resume that found images, so it may be null.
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
		// Reloaded on each resume, so changes made on other screens appear when the user returns.
		loadImages();

		
		this.gridView = (GridView) findViewById(R.id.gvDisplayCropImage);
		TextView textView = (TextView) findViewById(R.id.txtDisplayCropImage);

		if (this.images.size() > 0) 
		{
			textView.setVisibility(View.GONE);
			this.gridView.setVisibility(View.VISIBLE);
			
			// The first resume that finds images creates the adapter and listener; later resumes
			// only pass the new list.
			if (this.adapter == null) 
			{
				this.adapter = new ImageGridAdapter(this, R.layout.class_grid_view, this.images);
				this.gridView.setAdapter(this.adapter);
				this.gridView.setOnItemClickListener(new SavedCutItemClickListener(this));
			} 
			else 
			{
				this.adapter.setItems(this.images);
			}
		} 
		else 
		{
			// The grid keeps its adapter while hidden, so a later resume with images reuses it
			// through setItems.
			this.gridView.setVisibility(View.GONE);
			textView.setVisibility(View.VISIBLE);
		}
	}
}
