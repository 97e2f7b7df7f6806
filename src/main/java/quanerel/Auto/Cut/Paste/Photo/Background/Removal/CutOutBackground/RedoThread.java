package quanerel.Auto.Cut.Paste.Photo.Background.Removal.CutOutBackground;

import android.app.ProgressDialog;

/**
 * Runs redo off the UI thread, then dismisses the progress dialog.
 */
class RedoThread implements Runnable {
	final Act_Eraser eraser;
	final ProgressDialog dialog;

	RedoThread(Act_Eraser eraser, ProgressDialog dialog) {
		this.eraser = eraser;
		this.dialog = dialog;
	}

	@Override
	public void run() {
		eraser.eraserView.redo();
		eraser.postImageUpdate(eraser.eraserView, 0, true);
		dialog.dismiss();
	}
}
