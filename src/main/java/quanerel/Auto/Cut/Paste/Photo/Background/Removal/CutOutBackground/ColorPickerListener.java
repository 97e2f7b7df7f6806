package quanerel.Auto.Cut.Paste.Photo.Background.Removal.CutOutBackground;

import yuku.ambilwarna.AmbilWarnaDialog;

/**
 * Paints the work area in the picked colour so that erased parts show against it.
 */
class ColorPickerListener implements AmbilWarnaDialog.OnAmbilWarnaListener {
	final Act_Eraser eraser;

	ColorPickerListener(Act_Eraser eraser) {
		this.eraser = eraser;
	}

	@Override
	public void onCancel(AmbilWarnaDialog dialog) {
	}

	@Override
	public void onOk(AmbilWarnaDialog dialog, int color) {
		eraser.layoutMain.setBackgroundColor(color);
	}
}
