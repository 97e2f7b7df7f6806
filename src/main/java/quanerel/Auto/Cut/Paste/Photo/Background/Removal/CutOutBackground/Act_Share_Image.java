/*
 * Shows the saved image and, when the Share button is tapped, offers that file to other apps
 * through the system chooser. onCreate decodes the file once for the preview. onClick builds a new
 * send intent on every tap. Both read the static AdStateChecker.imagePath, which must already name
 * the saved file when this screen opens.
 */
package quanerel.Auto.Cut.Paste.Photo.Background.Removal.CutOutBackground;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.activity.save.image.AdStateChecker;

import java.io.File;

/**
 * Shows the composite just saved, with a Share button.
 */
public class Act_Share_Image extends Activity implements View.OnClickListener {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_share_image);
		((ImageView) findViewById(R.id.imgShare)).setImageBitmap(BitmapFactory.decodeFile(AdStateChecker.imagePath));
		findViewById(R.id.btnShare).setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		Intent share = new Intent(Intent.ACTION_SEND);
		share.setType("image/png");
		share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(AdStateChecker.imagePath)));
		startActivity(Intent.createChooser(share, "Share image"));
	}
}
