package quanerel.Auto.Cut.Paste.Photo.Background.Removal.CutOutBackground;

import android.app.ProgressDialog;

/**
 * Runs undo off the UI thread, then dismisses the progress dialog.
 */
class UndoThread implements Runnable {
	final Act_Eraser eraser;
	final ProgressDialog dialog;

	UndoThread(Act_Eraser eraser, ProgressDialog dialog) {
		this.eraser = eraser;
		this.dialog = dialog;
	}

	@Override
	public void run() {
		eraser.eraserView.undo();
		eraser.postImageUpdate(eraser.eraserView, 0, true);
		dialog.dismiss();
	}
}
