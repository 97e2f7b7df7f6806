/*
 * Robolectric tests for the portrait paste screen, plus the static helpers that both paste test
 * classes use. open() seeds a 40 x 20 cut.png, starts the start screen and presses a button to
 * reach a paste activity. touch, tap, doubleTap, dialogGrid, yes and pickHue then replay gestures
 * and dialog choices, and most of them idle the main looper so posted work has run before the next
 * assertion. Results are read back by rendering views to bitmaps with draw and sampling colour and
 * alpha, through the static PhotoSorterView.itemCount, and from the saved folder on external
 * storage.
 */
package com.activity.paste.image;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.activity.save.image.AdStateChecker;
import com.library.sorter.view.PhotoSorterView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import quanerel.Auto.Cut.Paste.Photo.Background.Removal.CutOutBackground.Act_Share_Image;
import quanerel.Auto.Cut.Paste.Photo.Background.Removal.CutOutBackground.Act_Slash;
import quanerel.Auto.Cut.Paste.Photo.Background.Removal.CutOutBackground.R;
import quanerel.Auto.Cut.Paste.Photo.Background.Removal.CutOutBackground.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class PortraitTest {
    /**
     * Used by LandscapeTest as well, which passes its own button id and activity class; the result
     * is whatever TestSupport.next gives for the click on the start screen.
     */
    static <T extends Activity> T open(int button, Class<T> type) throws Exception {
        TestSupport.writePicture(TestSupport.external("DCIM/CutOut Background/cut.png"), 40, 20);
        Act_Slash slash = TestSupport.start();
        slash.findViewById(button).performClick();
        return TestSupport.next(slash, type);
    }

    /**
     * Renders the view at its laid-out size into a fresh ARGB_8888 bitmap, so pixel checks see
     * what it paints, alpha included; a view with zero width or height makes Bitmap.createBitmap
     * throw.
     */
    static Bitmap draw(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new android.graphics.Canvas(bitmap));
        return bitmap;
    }

    /**
     * points holds x, y pairs, one per finger, so {x, y, x2, y2} makes two pointers with ids 0 and
     * 1, and a trailing odd value is dropped by the integer division. Down time and event time are
     * both now; the other obtain arguments set meta and button state to 0, both precisions to 1,
     * and device, edge flags, source and flags to 0.
     */
    static void touch(View view, int action, float[] points) {
        long now = SystemClock.uptimeMillis();
        int count = points.length / 2;
        MotionEvent.PointerProperties[] ids = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            ids[i] = new MotionEvent.PointerProperties();
            ids[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = points[2 * i];
            coords[i].y = points[2 * i + 1];
        }
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, count, ids, coords, 0, 0, 1, 1, 0, 0, 0, 0));
    }

    static void tapFirst(GridView grid) {
        tap(grid, 0);
    }

    /**
     * getView builds a fresh cell instead of using a laid-out child. If the cell handles no click
     * itself, performClick returns false and the grid's item click runs instead, with the index as
     * both position and id; idle then runs what the click posted.
     */
    static void tap(GridView grid, int index) {
        View cell = grid.getAdapter().getView(index, null, grid);
        if (!cell.performClick()) {
            grid.performItemClick(cell, index, index);
        }
        TestSupport.idle();
    }

    /**
     * Each tap is a down and an up at one point, and the main looper is moved on 100 ms after
     * each, so the second tap follows shortly after the first and delayed gesture messages get
     * run.
     */
    static void doubleTap(View view, float x, float y) {
        for (int tap = 0; tap < 2; tap++) {
            touch(view, MotionEvent.ACTION_DOWN, new float[] {x, y});
            touch(view, MotionEvent.ACTION_UP, new float[] {x, y});
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        }
    }

    /**
     * The crop and sticker pickers are both read from gridDialog in the newest dialog, so call
     * this right after the button that opens one.
     */
    static GridView dialogGrid() {
        return (GridView) ShadowDialog.getLatestDialog().findViewById(R.id.gridDialog);
    }

    /**
     * Presses whichever button is passed, BUTTON_NEGATIVE included, on the newest AlertDialog,
     * then idles.
     */
    static void yes(int button) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        TestSupport.idle();
    }

    @Test
    public void backgroundPanelShowsHidesAndSetsTheBackground() throws Exception {
        Act_Paste_Crop_Image_Portrait portrait = open(R.id.btnSlashPortrait, Act_Paste_Crop_Image_Portrait.class);
        portrait.findViewById(R.id.btnPasteBackground).performClick();
        assertEquals(View.VISIBLE, portrait.backgroundScroll.getVisibility());
        portrait.findViewById(R.id.btnPasteBg5).performClick();
        assertEquals(0xFF4FC3F7, ((BitmapDrawable) portrait.backgroundImage.getDrawable()).getBitmap().getPixel(1, 1));
        // A second press of the background button hides the panel again.
        portrait.findViewById(R.id.btnPasteBackground).performClick();
        assertEquals(View.GONE, portrait.backgroundScroll.getVisibility());
    }

    @Test
    public void cutOutsAndStickersAreAddedMovedScaledTurnedAndDeleted() throws Exception {
        Act_Paste_Crop_Image_Portrait portrait = open(R.id.btnSlashPortrait, Act_Paste_Crop_Image_Portrait.class);
        PhotoSorterView sorter = portrait.cropView;
        float x = AdStateChecker.screenWidth / 2f, y = AdStateChecker.screenHeight / 2f;
        portrait.findViewById(R.id.btnPasteSticker).performClick();
        tapFirst(dialogGrid());
        portrait.findViewById(R.id.btnPasteCrop).performClick();
        tapFirst(dialogGrid());
        assertEquals(2, PhotoSorterView.itemCount);
        // The 40 x 20 cut-out lies on top of the round 48 pixel sticker.
        assertEquals(0xFFFF0000, draw(sorter).getPixel((int) x - 15, (int) y));
        // A drag from the centre picks the item on top, the cut-out, and moves it 60 pixels right:
        // its sample point goes from x - 15 to x + 45 and the sticker shows where it was.
        touch(sorter, MotionEvent.ACTION_DOWN, new float[] {x, y});
        touch(sorter, MotionEvent.ACTION_MOVE, new float[] {x + 60, y});
        touch(sorter, MotionEvent.ACTION_UP, new float[] {x + 60, y});
        assertEquals(0xFFFF0000, draw(sorter).getPixel((int) x + 45, (int) y));
        assertEquals(0xFFFFC107, draw(sorter).getPixel((int) x - 15, (int) y));
        // A drag on empty canvas selects nothing and moves nothing.
        touch(sorter, MotionEvent.ACTION_DOWN, new float[] {10, 10});
        touch(sorter, MotionEvent.ACTION_MOVE, new float[] {60, 10});
        // Checked before ACTION_UP, while the empty-canvas drag is still under way.
        assertEquals(0xFFFF0000, draw(sorter).getPixel((int) x + 45, (int) y));
        touch(sorter, MotionEvent.ACTION_UP, new float[] {60, 10});
        // Two fingers turn it a quarter and double its size: its long side now runs down.
        touch(sorter, MotionEvent.ACTION_DOWN, new float[] {x + 60, y});
        // The second finger lands 10 pixels to the right; the action carries pointer index 1 in
        // the bits above ACTION_POINTER_INDEX_SHIFT.
        touch(sorter, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), new float[] {x + 60, y, x + 70, y});
        // The fingers go from (10, 0) apart to (0, 20) apart, twice the distance and a quarter
        // turn. The 40 x 20 item centred at x + 60 becomes 80 x 40 and turned, spanning x + 40 to
        // x + 80 and y - 40 to y + 40, so x + 85 has alpha 0 after >>> 24 and y + 35 is covered.
        touch(sorter, MotionEvent.ACTION_MOVE, new float[] {x + 60, y, x + 60, y + 20});
        assertEquals(0, draw(sorter).getPixel((int) x + 85, (int) y) >>> 24);
        assertTrue(draw(sorter).getPixel((int) x + 60, (int) y + 35) >>> 24 > 0);
        touch(sorter, MotionEvent.ACTION_UP, new float[] {x + 60, y});

        // A double tap asks first: No keeps the item, Yes deletes the selected one.
        for (int button : new int[] {DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_POSITIVE}) {
            doubleTap(sorter, x + 60, y);
            yes(button);
        }
        // Only the sticker remains, and the point below the centre that the turned cut-out covered
        // is transparent again.
        assertEquals(1, PhotoSorterView.itemCount);
        assertEquals(0, draw(sorter).getPixel((int) x + 60, (int) y + 35) >>> 24);
    }

    /**
     * Sets the newest colour picker to the hue at full saturation and value, and presses OK.
     */
    static void pickHue(int hue) {
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        android.view.ViewGroup bars = (android.view.ViewGroup) ((android.view.ViewGroup) picker.findViewById(android.R.id.custom)).getChildAt(0);
        // Child 0 of the bar layout is left alone; bar 1 gets the hue and bars 2 and 3 get 100, so
        // pickHue(240) yields 0xFF0000FF as checked in the text test.
        for (int bar = 1; bar <= 3; bar++) {
            ((SeekBar) bars.getChildAt(bar)).setProgress(bar == 1 ? hue : 100);
        }
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.idle();
    }

    /**
     * Works only while the background is a plain ColorDrawable; any other drawable throws
     * ClassCastException.
     */
    static int background(View view) {
        return ((ColorDrawable) view.getBackground()).getColor();
    }

    @Test
    public void textGetsFontColoursAlignmentAndIsAddedOnDone() throws Exception {
        Act_Paste_Crop_Image_Portrait portrait = open(R.id.btnSlashPortrait, Act_Paste_Crop_Image_Portrait.class);
        portrait.findViewById(R.id.btnPasteText).performClick();
        // Done with no text shows a toast and adds nothing to the canvas.
        portrait.doneIcon.performClick();
        assertEquals("Please Add Text", ShadowToast.getTextOfLatestToast());
        assertEquals(0, PhotoSorterView.itemCount);
        portrait.textEditor.setText("Hi");
        android.graphics.Typeface before = portrait.textEditor.getTypeface();
        tapFirst(portrait.textGrid1);
        // Any font cell must change the typeface; the first cell is used here.
        assertNotEquals(before, portrait.textEditor.getTypeface());

        portrait.colorIcon.performClick();
        assertEquals(View.VISIBLE, portrait.textGrid2.getVisibility());
        tap(portrait.textGrid2, 2);
        assertEquals(0xFFE53935, portrait.textEditor.getCurrentTextColor());
        portrait.colorBgIcon.performClick();
        assertEquals(View.VISIBLE, portrait.textLayout3.getVisibility());
        tapFirst(portrait.textGrid3);
        ((SeekBar) portrait.textLayout3.findViewById(R.id.seekTextOpacity)).setProgress(128);
        assertEquals(0x80FFFFFF, background(portrait.textEditor));
        portrait.textLayout3.findViewById(R.id.btnTextColorPicker).performClick();
        pickHue(120);
        assertEquals(0xFF00FF00, portrait.textEditor.getCurrentTextColor());
        portrait.textLayout3.findViewById(R.id.btnTextBgPicker).performClick();
        pickHue(240);
        assertEquals(0xFF0000FF, background(portrait.textEditor));

        // Three clicks step through left (3), right (5) and centre (1); LandscapeTest shows a
        // fourth returns to left.
        int[] gravity = {3, 5, 1};
        for (int expected : gravity) {
            portrait.alignIcon.performClick();
            assertEquals(expected, portrait.textEditor.getGravity() & android.view.Gravity.HORIZONTAL_GRAVITY_MASK);
        }
        android.view.inputmethod.InputMethodManager keyboard = (android.view.inputmethod.InputMethodManager)
                portrait.getSystemService(android.content.Context.INPUT_METHOD_SERVICE);
        portrait.keyboardIcon.performClick();
        assertTrue(shadowOf(keyboard).isSoftInputVisible());
        portrait.doneIcon.performClick();
        assertEquals(1, PhotoSorterView.itemCount);
        // Done must also close the font dialog.
        assertTrue(!portrait.fontDialog.isShowing());
    }

    @Test
    public void saveWritesThePictureAndTheShareScreenSendsIt() throws Exception {
        Act_Paste_Crop_Image_Portrait portrait = open(R.id.btnSlashPortrait, Act_Paste_Crop_Image_Portrait.class);
        portrait.findViewById(R.id.btnPasteCrop).performClick();
        tapFirst(dialogGrid());
        portrait.findViewById(R.id.btnPasteSave).performClick();
        // No waiting here: the saved folder must hold exactly one file right after the click.
        File[] saved = TestSupport.external("DCIM/CutOut Background/saved").listFiles();
        assertEquals(1, saved.length);
        Bitmap picture = BitmapFactory.decodeFile(saved[0].getPath());
        int x = AdStateChecker.screenWidth / 2, y = AdStateChecker.screenHeight / 2;
        // The cut-out sits at the screen centre of the saved picture, and pixel (1, 1) holds the
        // background the screen starts with, since none was picked.
        assertEquals(0xFFFF0000, picture.getPixel(x - 15, y));
        assertEquals(0xFFE57373, picture.getPixel(1, 1));
        Act_Share_Image share = TestSupport.next(portrait, Act_Share_Image.class);
        assertEquals(picture.getWidth(), ((BitmapDrawable) ((ImageView) share.findViewById(R.id.imgShare)).getDrawable()).getBitmap().getWidth());
        share.findViewById(R.id.btnShare).performClick();
        // The share button starts an intent that wraps the ACTION_SEND in EXTRA_INTENT; its
        // EXTRA_STREAM uri must point at the saved file.
        Intent sent = shadowOf(share).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals(saved[0].getPath(), ((android.net.Uri) sent.getParcelableExtra(Intent.EXTRA_STREAM)).getPath());
    }
}
