package quanerel.Auto.Cut.Paste.Photo.Background.Removal.CutOutBackground;

/**
 * Loads the picked photo once the eraser's container is laid out.
 */
class LayoutPostRunnable implements Runnable {
	final Act_Eraser eraser;

	LayoutPostRunnable(Act_Eraser eraser) {
		this.eraser = eraser;
	}

	@Override
	public void run() {
		Act_Eraser.loadImageFor(eraser, null);
	}
}
