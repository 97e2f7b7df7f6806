package quanerel.Auto.Cut.Paste.Photo.Background.Removal.CutOutBackground;

import android.graphics.Bitmap;

public class BitmapUtils {
	/**
	 * Scales the bitmap to fit inside width x height, aspect kept.
	 */
	public static Bitmap resizeBitmap(Bitmap bitmap, int width, int height) {
		float scale = Math.min((float) width / bitmap.getWidth(), (float) height / bitmap.getHeight());
		return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
				Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
	}
}
