/*
 * Previews and saves a softened-edge version of the cut-out that Act_Eraser leaves in its static
 * resultBitmap. Each bar move rebuilds the preview from that unchanged bitmap, so amounts replace
 * each other instead of stacking. featheredBitmap holds the most recent result for saving. Save
 * writes it as a PNG under DCIM, then opens Act_Saved_Crop_Image and closes this screen.
 */
package quanerel.Auto.Cut.Paste.Photo.Background.Removal.CutOutBackground;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Toast;

import com.activity.save.image.Act_Saved_Crop_Image;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Softens the cut-out's edge by the amount the bar sets and saves it into the crop folder.
 */
public class Act_Feather extends Activity implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {
	private ImageView imgFeather;
	private Bitmap featheredBitmap;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_feather);
		imgFeather = (ImageView) findViewById(R.id.imgFeather);
		// Starts as the unfeathered cut-out itself, so saving before touching the bar writes it
		// unchanged.
		featheredBitmap = Act_Eraser.resultBitmap;
		imgFeather.setImageBitmap(featheredBitmap);
		((SeekBar) findViewById(R.id.seekFeather)).setOnSeekBarChangeListener(this);
		findViewById(R.id.btnFeatherSave).setOnClickListener(this);
	}

	/**
	 * The cut-out with its alpha multiplied by a blurred copy of itself, so the edge fades in over
	 * about amount pixels. 0 leaves it as cut.
	 */
	static Bitmap feather(Bitmap source, int amount) {
		if (amount <= 0) {
			return source;
		}
		Bitmap result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(result);
		Paint paint = new Paint();
		paint.setMaskFilter(new BlurMaskFilter(amount, BlurMaskFilter.Blur.NORMAL));
		// Draws only the source's alpha, blurred by the filter; its colour does not matter because
		// the next draw keeps only this layer's alpha.
		canvas.drawBitmap(source.extractAlpha(), 0, 0, paint);
		paint = new Paint();
		// SRC_IN keeps the source's pixels scaled by the blurred alpha already on the canvas: a
		// pixel whose blurred alpha is half keeps half its own opacity.
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		canvas.drawBitmap(source, 0, 0, paint);
		return result;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		featheredBitmap = feather(Act_Eraser.resultBitmap, progress);
		imgFeather.setImageBitmap(featheredBitmap);
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onClick(View view) {
		File dir = new File(Environment.getExternalStorageDirectory() + "/DCIM/" + getString(R.string.app_name));
		dir.mkdirs();
		// The millisecond stamp gives each save its own file name.
		File file = new File(dir, getString(R.string.app_name) + "_" + System.currentTimeMillis() + ".png");
		try (FileOutputStream out = new FileOutputStream(file)) {
			featheredBitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		} catch (Exception e) {
			Toast.makeText(this, "Saving Failed", Toast.LENGTH_SHORT).show();
			// Returns before navigating, so the screen stays open.
			return;
		}
		startActivity(new Intent(this, Act_Saved_Crop_Image.class));
		finish();
	}
}
