/*
 * Decodes the file named by the starting intent's "imgPath" extra and sets it on the one image
 * view; the activity registers no listeners.
 */
package quanerel.Auto.Cut.Paste.Photo.Background.Removal.CutOutBackground;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;

/**
 * Shows the picture whose path comes in the "imgPath" extra.
 */
public class Act_Show_Image extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_show_image);
		((ImageView) findViewById(R.id.imgShow)).setImageBitmap(
				BitmapFactory.decodeFile(getIntent().getStringExtra("imgPath")));
	}
}
