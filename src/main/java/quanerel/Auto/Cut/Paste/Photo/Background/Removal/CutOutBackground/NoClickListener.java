/*
 * Dialog button handler that only cancels the dialog, leaving the eraser screen as it was.
 */
package quanerel.Auto.Cut.Paste.Photo.Background.Removal.CutOutBackground;

import android.content.DialogInterface;

/**
 * Stays in the eraser.
 */
class NoClickListener implements DialogInterface.OnClickListener {
	final Act_Eraser eraser;

	NoClickListener(Act_Eraser eraser) {
		this.eraser = eraser;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}
}
