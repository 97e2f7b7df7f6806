/*
 * Launch screen that records the display size in AdStateChecker, sets up the image loader once per
 * process, seeds the blender tutorial flag and wires six buttons. The cut button starts a gallery
 * pick, and the result is decoded into the static sourceBitmap. Act_Eraser opens only after a
 * successful decode. The other buttons open their screens directly.
 */
package quanerel.Auto.Cut.Paste.Photo.Background.Removal.CutOutBackground;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Toast;

import com.activity.blender.Act_Blender;
import com.activity.paste.image.Act_Paste_Crop_Image_Landscape;
import com.activity.paste.image.Act_Paste_Crop_Image_Portrait;
import com.activity.save.image.Act_Saved_Crop_Image;
import com.activity.save.image.Act_Saved_Cut_Image;
import com.activity.save.image.AdStateChecker;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.io.InputStream;

/**
 * The start: one button for each part of the app.
 */
public class Act_Slash extends Activity implements View.OnClickListener {
	private static final int PICK_IMAGE = 1;
	/**
	 * The photo to cut, handed to Act_Eraser.
	 */
	public static Bitmap sourceBitmap;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_slash);
		Point size = new Point();
		getWindowManager().getDefaultDisplay().getSize(size);
		AdStateChecker.screenWidth = size.x;
		AdStateChecker.screenHeight = size.y;
		// ImageLoader is a process-wide singleton; the check stops a second init when this screen
		// is created again.
		if (!ImageLoader.getInstance().isInited()) {
			ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(getApplicationContext()));
		}
		// Act_Blender's tutorial runs while "tut" is 0; its default 9 means finished.
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
		// Seeding only when absent keeps any tutorial step Act_Blender has already stored when
		// this screen is created again.
		if (!prefs.contains("tut")) {
			prefs.edit().putInt("tut", 0).commit();
		}
		int[] buttons = {R.id.btnSlashCut, R.id.btnSlashCrops, R.id.btnSlashCreations,
				R.id.btnSlashBlender, R.id.btnSlashPortrait, R.id.btnSlashLandscape};
		for (int id : buttons) {
			findViewById(id).setOnClickListener(this);
		}
	}

	@Override
	public void onClick(View view) {
		int id = view.getId();
		if (id == R.id.btnSlashCut) {
			Intent pick = new Intent(Intent.ACTION_PICK);
			pick.setType("image/*");
			startActivityForResult(pick, PICK_IMAGE);
		} else if (id == R.id.btnSlashCrops) {
			startActivity(new Intent(this, Act_Saved_Crop_Image.class));
		} else if (id == R.id.btnSlashCreations) {
			startActivity(new Intent(this, Act_Saved_Cut_Image.class));
		} else if (id == R.id.btnSlashBlender) {
			startActivity(new Intent(this, Act_Blender.class));
		} else if (id == R.id.btnSlashPortrait) {
			startActivity(new Intent(this, Act_Paste_Crop_Image_Portrait.class));
		} else if (id == R.id.btnSlashLandscape) {
			startActivity(new Intent(this, Act_Paste_Crop_Image_Landscape.class));
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled pick, another request code or a missing intent leaves sourceBitmap as it
		// was.
		if (requestCode != PICK_IMAGE || resultCode != RESULT_OK || data == null) {
			return;
		}
		try (InputStream in = getContentResolver().openInputStream(data.getData())) {
			sourceBitmap = BitmapFactory.decodeStream(in);
		} catch (Exception e) {
			// Any failure to open or read the stream is folded into the null case below.
			sourceBitmap = null;
		}
		// decodeStream also gives null for data that is not an image, so this one check covers
		// both failures.
		if (sourceBitmap == null) {
			Toast.makeText(this, "Could not open this image", Toast.LENGTH_SHORT).show();
			return;
		}
		// Act_Eraser reads the photo from sourceBitmap, so it must be set before this start.
		startActivity(new Intent(this, Act_Eraser.class));
	}
}
