/*
 * Editable bitmap view for cutting out a photo. It keeps an untouched original and a mutable
 * working copy, and touch in modes 1 to 4 changes only the working copy. Before each hand stroke,
 * auto-erase tap or lasso cut, a snapshot of the working copy goes on the undo stack and the redo
 * stack is emptied. Undo and redo trade snapshots between the two stacks. Lasso mode only records
 * a path; the pixels change when applyLassoCut is called after the lasso-closed callback.
 */
package quanerel.Auto.Cut.Paste.Photo.Background.Removal.CutOutBackground;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.view.MotionEvent;
import android.widget.ImageView;

import java.util.ArrayDeque;

/**
 * The picture being cut. Modes: 0 none (zoom), 1 erase by hand, 2 auto erase, 3 lasso, 4 restore,
 * 5 overlay only. Every stroke, tap or cut is one undo step.
 */
public class MaskImageView extends ImageView {
	private Bitmap original, work;
	private int mode;
	private boolean touchEnabled;
	/**
	 * On-screen distances: the brush point lies offset pixels above the finger.
	 */
	int offset = 200, radius = 18, threshold = 20;
	private float currentScale = 1f;
	private float lastX, lastY;
	private final Path lassoPath = new Path();
	private final ArrayDeque<Bitmap> undoSteps = new ArrayDeque<>();
	private final ArrayDeque<Bitmap> redoSteps = new ArrayDeque<>();
	private UndoRedoListener undoRedoListener;
	private ActionListener actionListener;
	private final Paint lassoPaint = new Paint();

	public MaskImageView(Context context) {
		super(context);
		setScaleType(ScaleType.MATRIX);
		lassoPaint.setStyle(Paint.Style.STROKE);
		lassoPaint.setStrokeWidth(3);
		lassoPaint.setColor(Color.RED);
	}

	@Override
	public void setImageBitmap(Bitmap bitmap) {
		// The immutable original is what restore mode paints from; the mutable copy is what the
		// view shows and what every edit draws on.
		original = bitmap.copy(Bitmap.Config.ARGB_8888, false);
		work = bitmap.copy(Bitmap.Config.ARGB_8888, true);
		super.setImageBitmap(work);
	}

	public void setMODE(int mode) {
		this.mode = mode;
		// Changing mode drops any unfinished lasso.
		lassoPath.reset();
	}

	public void setTouchEnabled(boolean touchEnabled) {
		this.touchEnabled = touchEnabled;
	}

	public int getOffset() {
		return offset;
	}

	/**
	 * The container's zoom, so that brush size and offset stay the same on screen.
	 */
	public void setCurrentScale(float currentScale) {
		this.currentScale = currentScale;
	}

	public void setUndoRedoListener(UndoRedoListener listener) {
		this.undoRedoListener = listener;
	}

	public void setActionListener(ActionListener listener) {
		this.actionListener = listener;
	}

	public Bitmap getFinalBitmap() {
		// A frozen copy, so later edits don't change what the caller got.
		return work.copy(Bitmap.Config.ARGB_8888, false);
	}

	@SuppressLint("ClickableViewAccessibility")
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Outside modes 1 to 4 the gesture is left unconsumed, so the container can handle it.
		if (!touchEnabled || work == null || mode < 1 || mode > 4) {
			return false;
		}
		float x = event.getX();
		// The brush point sits offset screen pixels above the finger. With offset 200 and the
		// container zoomed 2x, y moves up 100 view pixels, which the zoom shows as 200.
		float y = event.getY() - offset / currentScale;
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			if (mode == 2) {
				saveStep();
				// The snapshot is taken before the fill, so one undo brings back everything the
				// tap cleared.
				floodErase((int) x, (int) y);
			} else if (mode == 3) {
				lassoPath.reset();
				lassoPath.moveTo(x, y);
			} else {
				saveStep();
				stroke(x, y, x, y);
			}
			break;
		case MotionEvent.ACTION_MOVE:
			if (mode == 3) {
				lassoPath.lineTo(x, y);
			} else if (mode != 2) {
				stroke(lastX, lastY, x, y);
			}
			break;
		case MotionEvent.ACTION_UP:
			if (mode == 3) {
				lassoPath.close();
				if (actionListener != null) {
					actionListener.onLassoClosed();
				}
			}
			break;
		}
		lastX = x;
		lastY = y;
		invalidate();
		return true;
	}

	/**
	 * Erase (mode 1) or paint the original back (mode 4) under a round brush along the line.
	 */
	private void stroke(float fromX, float fromY, float toX, float toY) {
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeCap(Paint.Cap.ROUND);
		// Brush diameter in view pixels that appears as 2*radius on screen: radius 18 at zoom 2
		// gives width 18.
		paint.setStrokeWidth(2 * radius / currentScale);
		if (mode == 4) {
			paint.setShader(new BitmapShader(original, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
			// SRC copies the original's pixel under the brush, alpha included, so erased spots
			// come back exactly.
			paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
		} else {
			paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
		}
		// The 0.01 nudge gives a tap's line, whose ends would otherwise coincide, a nonzero
		// length.
		new Canvas(work).drawLine(fromX, fromY, toX + 0.01f, toY, paint);
	}

	/**
	 * Clears the connected region whose colour lies within the threshold of the tapped pixel.
	 */
	private void floodErase(int x, int y) {
		int width = work.getWidth(), height = work.getHeight();
		if (x < 0 || y < 0 || x >= width || y >= height) {
			return;
		}
		int[] pixels = new int[width * height];
		work.getPixels(pixels, 0, width, 0, 0, width, height);
		int seed = pixels[y * width + x];
		// A transparent seed has nothing left to clear.
		if (Color.alpha(seed) == 0) {
			return;
		}
		// Each pixel is zeroed when pushed, and zeroed pixels are never pushed again, so the stack
		// can't outgrow width*height.
		int[] stack = new int[width * height];
		int top = 0;
		stack[top++] = y * width + x;
		pixels[y * width + x] = 0;
		while (top > 0) {
			int index = stack[--top];
			int px = index % width, py = index / width;
			int[] next = {px > 0 ? index - 1 : -1, px < width - 1 ? index + 1 : -1,
					py > 0 ? index - width : -1, py < height - 1 ? index + width : -1};
			for (int n : next) {
				if (n >= 0 && Color.alpha(pixels[n]) != 0 && near(pixels[n], seed)) {
					pixels[n] = 0;
					stack[top++] = n;
				}
			}
		}
		work.setPixels(pixels, 0, width, 0, 0, width, height);
	}

	private boolean near(int color, int seed) {
		// Each channel is compared with the seed, not with the neighbour, so the fill can't drift:
		// with threshold 20 and a seed red of 100, reds from 80 to 120 pass.
		return Math.abs(Color.red(color) - Color.red(seed)) <= threshold
				&& Math.abs(Color.green(color) - Color.green(seed)) <= threshold
				&& Math.abs(Color.blue(color) - Color.blue(seed)) <= threshold;
	}

	/**
	 * keepInside true clears everything outside the lasso; false clears what is inside it.
	 */
	public void applyLassoCut(boolean keepInside) {
		if (lassoPath.isEmpty()) {
			return;
		}
		saveStep();
		Path path = new Path(lassoPath);
		// Inverse winding fills everything outside the loop, so the clear removes what lies around
		// it.
		path.setFillType(keepInside ? Path.FillType.INVERSE_WINDING : Path.FillType.WINDING);
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
		new Canvas(work).drawPath(path, paint);
		lassoPath.reset();
		invalidate();
	}

	private void saveStep() {
		undoSteps.push(work.copy(Bitmap.Config.ARGB_8888, false));
		redoSteps.clear();
		notifyUndoRedo();
	}

	/**
	 * Runs off the UI thread; the view is redrawn through Act_Eraser.postImageUpdate.
	 */
	public synchronized void undo() {
		swap(undoSteps, redoSteps);
	}

	public synchronized void redo() {
		swap(redoSteps, undoSteps);
	}

	private void swap(ArrayDeque<Bitmap> from, ArrayDeque<Bitmap> to) {
		if (from.isEmpty()) {
			return;
		}
		to.push(work.copy(Bitmap.Config.ARGB_8888, false));
		Bitmap step = from.pop();
		// Clearing first matters because drawBitmap blends over what is there: without it, pixels
		// that are transparent in the step would keep their current colour.
		work.eraseColor(Color.TRANSPARENT);
		new Canvas(work).drawBitmap(step, 0, 0, null);
	}

	void notifyUndoRedo() {
		if (undoRedoListener != null) {
			undoRedoListener.onCountsChanged(undoSteps.size(), redoSteps.size());
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (mode == 3 && !lassoPath.isEmpty()) {
			canvas.drawPath(lassoPath, lassoPaint);
		}
	}
}
