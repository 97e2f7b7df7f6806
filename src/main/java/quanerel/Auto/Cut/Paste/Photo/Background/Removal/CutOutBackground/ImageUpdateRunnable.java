package quanerel.Auto.Cut.Paste.Photo.Background.Removal.CutOutBackground;

import android.view.View;
import android.widget.ImageView;

/**
 * Redraws a view after background work and refreshes the undo and redo buttons. The request code
 * that postImageUpdate hands on changes nothing here.
 */
class ImageUpdateRunnable implements Runnable {
	final Act_Eraser eraser;
	final ImageView imageView;
	final boolean isVisible;

	ImageUpdateRunnable(Act_Eraser eraser, ImageView imageView, int requestCode, boolean isVisible) {
		this.eraser = eraser;
		this.imageView = imageView;
		this.isVisible = isVisible;
	}

	@Override
	public void run() {
		imageView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
		if (imageView instanceof MaskImageView) {
			((MaskImageView) imageView).notifyUndoRedo();
		}
		imageView.invalidate();
	}
}
