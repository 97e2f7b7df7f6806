/*
 * Dialog button handler that starts the launch screen Act_Slash and finishes the eraser, so the
 * eraser is not left on the back stack.
 */
package quanerel.Auto.Cut.Paste.Photo.Background.Removal.CutOutBackground;

import android.content.DialogInterface;
import android.content.Intent;

/**
 * Goes home from the eraser.
 */
class YesClickListener implements DialogInterface.OnClickListener {
	final Act_Eraser eraser;

	YesClickListener(Act_Eraser eraser) {
		this.eraser = eraser;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		eraser.startActivity(new Intent(eraser, Act_Slash.class));
		eraser.finish();
	}
}
