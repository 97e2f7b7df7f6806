package quanerel.Auto.Cut.Paste.Photo.Background.Removal.CutOutBackground;

import android.view.animation.Animation;

/**
 * Set on the show animation: the panel is already visible, so its end changes nothing.
 */
class ShowAnimationListener implements Animation.AnimationListener {
	final Act_Eraser eraser;

	ShowAnimationListener(Act_Eraser eraser) {
		this.eraser = eraser;
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}
}
