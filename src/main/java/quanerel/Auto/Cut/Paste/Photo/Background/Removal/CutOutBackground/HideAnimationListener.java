package quanerel.Auto.Cut.Paste.Photo.Background.Removal.CutOutBackground;

import android.view.View;
import android.view.animation.Animation;

/**
 * Set on the hide animation: the up-buttons panel goes once it has slid away.
 */
class HideAnimationListener implements Animation.AnimationListener {
	final Act_Eraser eraser;

	HideAnimationListener(Act_Eraser eraser) {
		this.eraser = eraser;
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		eraser.layoutUpButtons.setVisibility(View.GONE);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}
}
