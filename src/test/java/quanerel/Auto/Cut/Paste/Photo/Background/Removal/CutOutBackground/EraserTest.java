/*
 * Robolectric tests that reach the eraser screen the way a user does: the splash screen's cut
 * button asks for a picture, the test hands back a half-red, half-blue PNG as the activity result,
 * and the eraser screen that the splash screen then starts is built from that intent. Each test
 * then selects a tool by clicking its button, feeds touch events either straight to the eraser
 * view or through the window, and reads the alpha of pixels in the view's final bitmap. Seek bars
 * are set before touches because the tools read their offset, radius and threshold when a touch
 * arrives.
 */
package quanerel.Auto.Cut.Paste.Photo.Background.Removal.CutOutBackground;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class EraserTest {
    /**
     * Created fresh before each test by open(), and replaced when a test calls open() again.
     */
    private Act_Eraser eraser;
    /**
     * Size of the bitmap the eraser shows after scaling, not the size of the picked file; tests
     * place touches relative to it.
     */
    private int width, height;

    @Before
    public void openPickedPhoto() throws Exception {
        open(100, 100);
    }

    /**
     * The order matters: the pick result must be received before next() can find the eraser
     * screen's intent, and the looper must idle before the shown bitmap is read.
     */
    private void open(int pickedWidth, int pickedHeight) throws Exception {
        Act_Slash slash = TestSupport.start();
        slash.findViewById(R.id.btnSlashCut).performClick();
        shadowOf(slash).receiveResult(shadowOf(slash).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                TestSupport.picked(TestSupport.writePicture(TestSupport.external("pick.png"), pickedWidth, pickedHeight)));
        eraser = TestSupport.next(slash, Act_Eraser.class);
        TestSupport.idle();
        Bitmap shown = eraser.eraserView.getFinalBitmap();
        width = shown.getWidth();
        height = shown.getHeight();
        // Offset 0, so the brush lies under the finger.
        ((SeekBar) eraser.findViewById(R.id.seekBarOffset_1)).setProgress(300);
    }

    /**
     * Single-pointer event whose down time and event time are equal, with coordinates in the
     * view's own space because it skips the window.
     */
    private void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    /**
     * Sends the event through the window, at a point given in the view's own coordinates.
     */
    private void throughWindow(View view, MotionEvent event) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        event.offsetLocation(at[0], at[1]);
        eraser.getWindow().getDecorView().dispatchTouchEvent(event);
    }

    private void drag(float x1, float y1, float x2, float y2) {
        touch(eraser.eraserView, MotionEvent.ACTION_DOWN, x1, y1);
        touch(eraser.eraserView, MotionEvent.ACTION_MOVE, x2, y2);
        touch(eraser.eraserView, MotionEvent.ACTION_UP, x2, y2);
    }

    /**
     * The unsigned shift keeps the top byte as 0 to 255; a signed shift would make opaque pixels
     * negative.
     */
    private int alpha(int x, int y) {
        return eraser.eraserView.getFinalBitmap().getPixel(x, y) >>> 24;
    }

    /**
     * Idling after the click lets work the click posts to the main looper finish before the test
     * checks anything.
     */
    private void click(int id) {
        eraser.findViewById(id).performClick();
        TestSupport.idle();
    }

    @Test
    public void toolsWaitForAPhotoAndThePhotoFillsTheLaidOutArea() throws Exception {
        // Built with create() only and no picked image, so there is no picture to work on.
        ActivityController<Act_Eraser> empty = Robolectric.buildActivity(Act_Eraser.class).create();
        empty.get().findViewById(R.id.ibManual).performClick();
        assertEquals("Please import image!!!", ShadowToast.getTextOfLatestToast());
        assertNull(empty.get().eraserView);
        // The picked 100 x 100 photo is scaled to fit the eraser's area.
        assertEquals(width, height);
        assertTrue(width > 100);
        // Pixel (5, 5) lies in the red left half, so the scaled picture keeps the file's colours.
        assertEquals(0xFFFF0000, eraser.eraserView.getFinalBitmap().getPixel(5, 5));
        // A tall photo stays whole above the tallest bars, the lasso's.
        open(100, 300);
        // The cut tool brings up the lasso bars, and the one-second idle lets posted or animated
        // layout changes settle before the height is read.
        click(R.id.ibCut);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertTrue(eraser.findViewById(R.id.relativeEraseSub).getHeight() >= height);
    }

    @Test
    public void eraseByHandClearsUnderTheBrushAtTheOffset() {
        click(R.id.ibManual);
        ((SeekBar) eraser.findViewById(R.id.seekBarRadius_1)).setProgress(10);
        // A stroke along y = 50 with radius 10: (40, 58) is 8 pixels off the line and is cleared,
        // while (40, 70) is 20 off and stays opaque.
        drag(20, 50, 60, 50);
        assertEquals(0, alpha(40, 50));
        assertEquals(0, alpha(40, 58));
        assertEquals(255, alpha(40, 70));
        // An offset of 40 moves the brush 40 pixels above the finger.
        ((SeekBar) eraser.findViewById(R.id.seekBarOffset_1)).setProgress(340);
        drag(20, 150, 60, 150);
        // The finger runs along y = 150, so with an offset of 40 the brush clears y = 110 and
        // leaves the finger's own row untouched.
        assertEquals(0, alpha(40, 110));
        assertEquals(255, alpha(40, 150));
        // At the loaded offset of 200 a finger below the picture reaches the pixels above it.
        ((SeekBar) eraser.findViewById(R.id.seekBarOffset_1)).setProgress(500);
        // A single DOWN then UP at one point is enough to clear a spot.
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            long now = SystemClock.uptimeMillis();
            // Goes through the window's dispatch, as a real touch does, rather than straight to
            // the view.
            throughWindow(eraser.eraserView, MotionEvent.obtain(now, now, action, 40, height + 10, 0));
        }
        // The finger is at height + 10, and the brush lands 200 above it: height + 10 - 200 =
        // height - 190.
        assertEquals(0, alpha(40, height - 190));
    }

    @Test
    public void autoEraseClearsTheConnectedColourWithinTheThreshold() {
        click(R.id.ibAuto);
        ((SeekBar) eraser.findViewById(R.id.seekbarOffset_2)).setProgress(300);
        touch(eraser.eraserView, MotionEvent.ACTION_DOWN, 5, 5);
        touch(eraser.eraserView, MotionEvent.ACTION_UP, 5, 5);
        // With the loaded threshold, only the red left half (width / 4) is cleared and the blue
        // right half (width * 3 / 4) stays.
        assertEquals(0, alpha(width / 4, height / 2));
        assertEquals(255, alpha(width * 3 / 4, height / 2));
        // Red and blue lie 255 apart: only a threshold that wide clears the blue half too.
        ((SeekBar) eraser.findViewById(R.id.seekbarThresold)).setMax(255);
        ((SeekBar) eraser.findViewById(R.id.seekbarThresold)).setProgress(255);
        // Undo restores the picture first, so the second tap starts from an intact blue half; here
        // the DOWN alone does the erase.
        eraser.eraserView.undo();
        touch(eraser.eraserView, MotionEvent.ACTION_DOWN, 5, 5);
        assertEquals(0, alpha(width * 3 / 4, height / 2));
    }

    /**
     * Draws a closed square from (20, 20) to (80, 80) with offset 0; closing the shape makes
     * relativeCut2 visible, offering keep or clear.
     */
    private void lasso() {
        click(R.id.ibCut);
        ((SeekBar) eraser.findViewById(R.id.seekBarOffset_3)).setProgress(300);
        View eraserView = eraser.eraserView;
        touch(eraserView, MotionEvent.ACTION_DOWN, 20, 20);
        touch(eraserView, MotionEvent.ACTION_MOVE, 80, 20);
        touch(eraserView, MotionEvent.ACTION_MOVE, 80, 80);
        touch(eraserView, MotionEvent.ACTION_MOVE, 20, 80);
        touch(eraserView, MotionEvent.ACTION_UP, 20, 80);
        assertEquals(View.VISIBLE, eraser.findViewById(R.id.relativeCut2).getVisibility());
    }

    @Test
    public void lassoKeepsInsideOrClearsInside() {
        lasso();
        click(R.id.relativeCut2);
        // (50, 50) is inside the square and is kept; (90, 90) is outside and is cleared.
        assertEquals(255, alpha(50, 50));
        assertEquals(0, alpha(90, 90));
        lasso();
        // A fresh lasso is needed because the first choice used up the previous shape.
        click(R.id.relativeEraseBotttom3);
        assertEquals(0, alpha(50, 50));
    }

    @Test
    public void restorePaintsTheOriginalBack() {
        click(R.id.ibManual);
        drag(20, 50, 60, 50);
        click(R.id.ibRestore);
        // The restore stroke spans 10 to 70, wider than the erased stroke from 20 to 60, so the
        // whole erased segment around (40, 50) gets the original red back.
        drag(10, 50, 70, 50);
        assertEquals(0xFFFF0000, eraser.eraserView.getFinalBitmap().getPixel(40, 50));
    }

    @Test
    public void zoomScalesTheAreaAndTheBrushKeepsItsScreenSize() {
        click(R.id.ibZoom);
        View area = eraser.findViewById(R.id.relativeEraseSub);
        // Events go to the parent because the area itself is being scaled and its coordinates
        // change during the gesture.
        View still = (View) area.getParent();
        long now = SystemClock.uptimeMillis();
        MotionEvent.PointerProperties[] ids = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        ids[0].id = 0;
        ids[1].id = 1;
        float[] secondX = {120, 140, 140, 140};
        throughWindow(still, MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 100, 0));
        // The fingers spread from 20 to 40 pixels apart and then rest.
        for (int step = 0; step < secondX.length; step++) {
            MotionEvent.PointerCoords[] points = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
            points[0].x = 100;
            points[0].y = 100;
            points[1].x = secondX[step];
            points[1].y = 100;
            // The first step puts pointer index 1 down, 20 pixels from the first finger; the
            // following MOVE steps keep it 40 apart, so the scale settles at 40 / 20 = 2.
            int action = step == 0 ? MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT) : MotionEvent.ACTION_MOVE;
            // Arguments after the points: meta state 0, button state 0, precision 1 by 1, device
            // 0, edge flags 0, source 0, flags 0.
            throughWindow(still, MotionEvent.obtain(now, now, action, 2, ids, points, 0, 0, 1, 1, 0, 0, 0, 0));
            if (step > 0) {
                assertEquals(2f, area.getScaleX(), 0.01f);
            }
        }
        // At twice the zoom a brush of radius 10 covers 5 picture pixels.
        click(R.id.ibManual);
        ((SeekBar) eraser.findViewById(R.id.seekBarRadius_1)).setProgress(10);
        // A tap at (40, 50): (40, 53) is 3 pixels away, inside the 5-pixel reach, and is cleared;
        // (40, 58) is 8 away and stays.
        drag(40, 50, 40, 50);
        assertEquals(0, alpha(40, 53));
        assertEquals(255, alpha(40, 58));
    }

    @Test
    public void undoAndRedoFollowTheStepsAndTheirButtons() throws Exception {
        assertFalse(eraser.btnUndo.isEnabled());
        click(R.id.ibManual);
        drag(20, 50, 60, 50);
        assertTrue(eraser.btnUndo.isEnabled());
        assertFalse(eraser.btnRedo.isEnabled());
        click(R.id.ibEraseUndo);
        // Undo completes off the main thread, so the test polls instead of checking right after
        // the click.
        TestSupport.waitFor(() -> eraser.btnRedo.isEnabled());
        assertEquals(255, alpha(40, 50));
        assertFalse(eraser.btnUndo.isEnabled());
        click(R.id.ibEraseRedo);
        TestSupport.waitFor(() -> eraser.btnUndo.isEnabled() && !eraser.btnRedo.isEnabled());
        assertEquals(0, alpha(40, 50));
    }

    @Test
    public void upButtonsShowAndHideAndThePickedColourPaintsTheArea() {
        View panel = eraser.findViewById(R.id.rel_up_btns);
        click(R.id.ibEraseArrow);
        assertEquals(View.VISIBLE, panel.getVisibility());
        click(R.id.relativeDown);
        // The panel hides only after posted or animated work finishes, so the looper is advanced
        // one second first.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertEquals(View.GONE, panel.getVisibility());
        click(R.id.ibColor);
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        // OK without moving any bar hands back the picker's starting colour, which the test
        // expects to be opaque red on the main layout.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.idle();
        assertEquals(0xFFFF0000, ((ColorDrawable) eraser.layoutMain.getBackground()).getColor());
    }

    @Test
    public void backAsksBeforeGoingHome() {
        eraser.onBackPressed();
        // Negative keeps the screen open; positive finishes it and must start the splash screen,
        // which next() verifies.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        TestSupport.idle();
        assertFalse(eraser.isFinishing());
        eraser.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.idle();
        assertTrue(eraser.isFinishing());
        TestSupport.next(eraser, Act_Slash.class);
    }
}
