/*
 * Copies the radius bar's progress into the eraser view's brush radius, raising 0 to 1 so the
 * brush never has zero width. Moves made before eraserView exists are dropped.
 */
package quanerel.Auto.Cut.Paste.Photo.Background.Removal.CutOutBackground;

import android.widget.SeekBar;

/**
 * Brush radius in screen pixels.
 */
class RadiusSeekListener implements SeekBar.OnSeekBarChangeListener {
	final Act_Eraser eraser;

	RadiusSeekListener(Act_Eraser eraser) {
		this.eraser = eraser;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		if (eraser.eraserView != null) {
			eraser.eraserView.radius = Math.max(1, progress);
		}
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
	}
}
