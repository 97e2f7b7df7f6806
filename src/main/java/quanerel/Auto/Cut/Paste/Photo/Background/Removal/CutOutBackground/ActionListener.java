package quanerel.Auto.Cut.Paste.Photo.Background.Removal.CutOutBackground;

import android.view.View;

/**
 * When a lasso closes, fades in its two choices: keep inside, or clear inside.
 */
class ActionListener {
	final Act_Eraser eraser;

	ActionListener(Act_Eraser eraser) {
		this.eraser = eraser;
	}

	void onLassoClosed() {
		eraser.layoutCut.setVisibility(View.VISIBLE);
		eraser.layoutBottom3Rel.setVisibility(View.VISIBLE);
		eraser.layoutCut.startAnimation(eraser.fadeInAnimation);
		eraser.layoutBottom3Rel.startAnimation(eraser.fadeInAnimation);
	}
}
