/*
 * Sets the eraser view's brush offset to progress minus 300. Progress 300 puts the brush on the
 * finger, 500 puts it 200 pixels above, and anything under 300 puts it below. Moves made before
 * eraserView exists are dropped.
 */
package quanerel.Auto.Cut.Paste.Photo.Background.Removal.CutOutBackground;

import android.widget.SeekBar;

/**
 * Progress is the offset shifted by 300 (see Act_Eraser.selectTool).
 */
class OffsetSeekListener implements SeekBar.OnSeekBarChangeListener {
	final Act_Eraser eraser;

	OffsetSeekListener(Act_Eraser eraser) {
		this.eraser = eraser;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		if (eraser.eraserView != null) {
			eraser.eraserView.offset = progress - 300;
		}
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
	}
}
