/*
 * Robolectric tests follow a picture from the start screen's cut button through the eraser and
 * feather screens into the crop folder, then check the crop list. The list tests cover the empty
 * state, newest-first order with date captions, opening a picture in the eraser and deleting one.
 * A grid item click brings up an AlertDialog whose positive button edits and negative button
 * deletes. cropFolder() names the folder that the save flow writes and the list reads.
 */
package quanerel.Auto.Cut.Paste.Photo.Background.Removal.CutOutBackground;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.GridView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.activity.save.image.Act_Saved_Crop_Image;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class CropTest {
    private static File cropFolder() {
        return TestSupport.external("DCIM/CutOut Background");
    }

    @Test
    public void saveFeathersTheCutOutAndKeepsItInTheCropList() throws Exception {
        Act_Slash slash = TestSupport.start();
        slash.findViewById(R.id.btnSlashCut).performClick();
        // The cut button starts an activity for a result; the test answers it with RESULT_OK and a
        // 100 x 100 picked picture instead of running a picker.
        shadowOf(slash).receiveResult(shadowOf(slash).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                TestSupport.picked(TestSupport.writePicture(TestSupport.external("pick.png"), 100, 100)));
        Act_Eraser eraser = TestSupport.next(slash, Act_Eraser.class);
        // Idling lets the eraser finish loading before its save is pressed.
        TestSupport.idle();
        eraser.findViewById(R.id.txtEraseSave).performClick();
        Act_Feather feather = TestSupport.next(eraser, Act_Feather.class);
        ((SeekBar) feather.findViewById(R.id.seekFeather)).setProgress(10);
        feather.findViewById(R.id.btnFeatherSave).performClick();
        TestSupport.next(feather, Act_Saved_Crop_Image.class);
        File[] saved = cropFolder().listFiles();
        assertEquals(1, saved.length);
        Bitmap cut = BitmapFactory.decodeFile(saved[0].getPath());
        // The saved file keeps the width of the eraser's static resultBitmap.
        assertEquals(Act_Eraser.resultBitmap.getWidth(), cut.getWidth());
        // The edge fades; the middle keeps its colour.
        assertTrue(cut.getPixel(0, cut.getHeight() / 2) >>> 24 < 160);
        assertEquals(0xFFFF0000, cut.getPixel(cut.getWidth() / 4, cut.getHeight() / 2));
    }

    private Act_Saved_Crop_Image openList() {
        Act_Slash slash = TestSupport.start();
        slash.findViewById(R.id.btnSlashCrops).performClick();
        return TestSupport.next(slash, Act_Saved_Crop_Image.class);
    }

    @Test
    public void emptyCropListSaysSo() {
        Act_Saved_Crop_Image list = openList();
        assertEquals(View.VISIBLE, list.findViewById(R.id.txtDisplayCropImage).getVisibility());
        assertEquals(View.GONE, list.findViewById(R.id.gvDisplayCropImage).getVisibility());
    }

    @Test
    public void cropListShowsNewestFirstAndOffersEditAndDelete() throws Exception {
        File older = TestSupport.writePicture(new File(cropFolder(), "older.png"), 20, 30);
        File newer = TestSupport.writePicture(new File(cropFolder(), "newer.png"), 40, 30);
        older.setLastModified(1_000_000_000_000L);
        newer.setLastModified(1_700_000_000_000L);
        // A subfolder inside the crop folder must not count as an entry: the grid still holds two.
        new File(cropFolder(), "saved").mkdirs();
        Act_Saved_Crop_Image list = openList();
        GridView grid = (GridView) list.findViewById(R.id.gvDisplayCropImage);
        assertEquals(2, grid.getAdapter().getCount());
        View first = grid.getAdapter().getView(0, null, grid);
        assertEquals(new java.text.SimpleDateFormat("MMM dd hh:mm aaa").format(newer.lastModified()),
                ((TextView) first.findViewById(R.id.imgItem).getRootView().findViewById(R.id.txtItem)).getText());

        grid.performItemClick(first, 0, 0);
        // The positive button opens the picture in the eraser.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.idle();
        Act_Eraser eraser = TestSupport.next(list, Act_Eraser.class);
        TestSupport.idle();
        // Integer arithmetic checks that the 40 x 30 picture loaded: 40 * 3 / 30 / 4 is 1, while
        // the 20 x 30 one would give 60 / 30 / 4 = 0.
        assertEquals(1, eraser.eraserView.getFinalBitmap().getWidth() * 3 / eraser.eraserView.getFinalBitmap().getHeight() / 4);

        list = openList();
        grid = (GridView) list.findViewById(R.id.gvDisplayCropImage);
        // The list is opened again; position 1 is the older file, and the negative button deletes
        // it and leaves the newer one.
        grid.performItemClick(grid.getAdapter().getView(1, null, grid), 1, 1);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        TestSupport.idle();
        assertFalse(older.exists());
        assertTrue(newer.exists());
    }
}
