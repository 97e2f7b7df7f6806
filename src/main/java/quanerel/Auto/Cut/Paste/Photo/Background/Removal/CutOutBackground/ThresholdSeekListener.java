package quanerel.Auto.Cut.Paste.Photo.Background.Removal.CutOutBackground;

import android.widget.SeekBar;

/**
 * How far a colour may lie from the tapped one and still be auto-erased.
 */
class ThresholdSeekListener implements SeekBar.OnSeekBarChangeListener {
	final Act_Eraser eraser;

	ThresholdSeekListener(Act_Eraser eraser) {
		this.eraser = eraser;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		if (eraser.eraserView != null) {
			eraser.eraserView.threshold = progress;
		}
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
	}
}
