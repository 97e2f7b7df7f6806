/*
 * Touch handler that moves the attached view with one finger and scales it with two. Movement uses
 * raw screen coordinates, which don't shift as the view itself moves. Scaling keeps the span and
 * scale seen when the second finger landed and applies the ratio of spans to that scale. Lifting a
 * finger zeroes the span, which stops the scaling.
 */
package quanerel.Auto.Cut.Paste.Photo.Background.Removal.CutOutBackground;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

/**
 * Pinch scales the touched view; one finger moves it.
 */
class ZoomTouchListener implements View.OnTouchListener {
	private float lastX, lastY, startDistance, startScale;

	@SuppressLint("ClickableViewAccessibility")
	@Override
	public boolean onTouch(View view, MotionEvent event) {
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			lastX = event.getRawX();
			lastY = event.getRawY();
			break;
		case MotionEvent.ACTION_POINTER_DOWN:
			startDistance = distance(view, event);
			startScale = view.getScaleX();
			break;
		case MotionEvent.ACTION_MOVE:
			if (event.getPointerCount() > 1 && startDistance > 0) {
				// A span grown from 100 to 150 with a start scale of 1 gives 1.5.
				float scale = startScale * distance(view, event) / startDistance;
				view.setScaleX(scale);
				view.setScaleY(scale);
			} else if (event.getPointerCount() == 1) {
				view.setTranslationX(view.getTranslationX() + event.getRawX() - lastX);
				view.setTranslationY(view.getTranslationY() + event.getRawY() - lastY);
				lastX = event.getRawX();
				lastY = event.getRawY();
			}
			break;
		case MotionEvent.ACTION_POINTER_UP:
			startDistance = 0;
			break;
		}
		return true;
	}

	/**
	 * In the parent's coordinates: the event's own already include the view's scale.
	 */
	private static float distance(View view, MotionEvent event) {
		return view.getScaleX() * (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
	}
}
