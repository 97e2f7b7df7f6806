package quanerel.Auto.Cut.Paste.Photo.Background.Removal.CutOutBackground;

/**
 * Enables undo and redo only while there is something to undo or redo.
 */
class UndoRedoListener {
	final Act_Eraser eraser;

	UndoRedoListener(Act_Eraser eraser) {
		this.eraser = eraser;
	}

	void onCountsChanged(int undoCount, int redoCount) {
		eraser.btnUndo.setEnabled(undoCount > 0);
		eraser.btnRedo.setEnabled(redoCount > 0);
	}
}
