/*
 * Robolectric tests for the saved creations list opened from the start screen, with one check
 * shared with the crop list. They write PNG files under the saved folder and set modification
 * times to fix their order. They check the empty message, newest-first order, date captions and
 * the picture viewer. They also check that thumbnails still load after another list has been
 * destroyed, and that a list recovers when its folder path was at first a plain file.
 */
package quanerel.Auto.Cut.Paste.Photo.Background.Removal.CutOutBackground;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.activity.save.image.Act_Saved_Crop_Image;
import com.activity.save.image.Act_Saved_Cut_Image;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class CreationsTest {
    private static Act_Saved_Cut_Image openList() {
        Act_Slash slash = TestSupport.start();
        slash.findViewById(R.id.btnSlashCreations).performClick();
        return TestSupport.next(slash, Act_Saved_Cut_Image.class);
    }

    @Test
    public void emptyCreationsListSaysSo() {
        // With nothing saved, the empty-list message is shown.
        assertEquals(View.VISIBLE, openList().findViewById(R.id.txtDisplayCropImage).getVisibility());
    }

    @Test
    public void creationsShowNewestFirstAndATapOpensThePicture() throws Exception {
        File saved = TestSupport.external("DCIM/CutOut Background/saved");
        // The two pictures differ in width, 20 and 40, so the viewer check can tell which one
        // opened; the smaller timestamp puts older second.
        File older = TestSupport.writePicture(new File(saved, "older.png"), 20, 30);
        File newer = TestSupport.writePicture(new File(saved, "newer.png"), 40, 30);
        older.setLastModified(1_000_000_000_000L);
        newer.setLastModified(1_700_000_000_000L);
        Act_Saved_Cut_Image list = openList();
        GridView grid = (GridView) list.findViewById(R.id.gvDisplayCropImage);
        assertEquals(2, grid.getAdapter().getCount());
        View second = grid.getAdapter().getView(1, null, grid);
        // Position 1 is the older file, captioned with its time in the MMM dd hh:mm aaa pattern in
        // the default locale and time zone.
        assertEquals(new java.text.SimpleDateFormat("MMM dd hh:mm aaa").format(older.lastModified()),
                ((TextView) second.findViewById(R.id.txtItem)).getText());
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        Act_Show_Image viewer = TestSupport.next(list, Act_Show_Image.class);
        ImageView image = (ImageView) viewer.findViewById(R.id.imgShow);
        // Tapping position 0 opened the 40-wide newer picture.
        assertEquals(40, ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth());
    }

    @Test
    public void closingOneListLeavesTheImageLoaderUsableForTheNext() throws Exception {
        TestSupport.writePicture(TestSupport.external("DCIM/CutOut Background/crop.png"), 20, 30);
        TestSupport.writePicture(TestSupport.external("DCIM/CutOut Background/saved/made.png"), 20, 30);
        TestSupport.start();
        // The crop list goes through its whole lifecycle up to destroy before the cut list opens;
        // the cut list's thumbnail must still arrive afterwards.
        org.robolectric.Robolectric.buildActivity(Act_Saved_Crop_Image.class).setup().pause().stop().destroy();
        Act_Saved_Cut_Image list = openList();
        GridView grid = (GridView) list.findViewById(R.id.gvDisplayCropImage);
        ImageView thumb = (ImageView) grid.getAdapter().getView(0, null, grid).findViewById(R.id.imgItem);
        // Polled until the cell's image is a 20-wide bitmap.
        TestSupport.waitFor(() -> {
            android.graphics.drawable.Drawable shown = thumb.getDrawable();
            return shown instanceof BitmapDrawable && ((BitmapDrawable) shown).getBitmap().getWidth() == 20;
        });
    }

    /**
     * A plain file stands where the folder should be, so the list starts with nothing it can list.
     * The file is then removed and a picture written under that name as a real folder, and pause
     * followed by resume must bring the grid into view.
     */
    private static void showsPicturesSavedAfterAnUnlistableStart(Class<? extends Activity> type, String folder) throws Exception {
        File dir = TestSupport.external(folder);
        // The parent must exist before createNewFile can make the file.
        dir.getParentFile().mkdirs();
        dir.createNewFile();
        ActivityController<? extends Activity> list = org.robolectric.Robolectric.buildActivity(type).setup();
        dir.delete();
        TestSupport.writePicture(new File(dir, "made.png"), 20, 30);
        list.pause().resume();
        assertEquals(View.VISIBLE, list.get().findViewById(R.id.gvDisplayCropImage).getVisibility());
    }

    @Test
    public void listsOpenOnAnUnlistableFolderAndShowPicturesSavedLater() throws Exception {
        showsPicturesSavedAfterAnUnlistableStart(Act_Saved_Crop_Image.class, "DCIM/CutOut Background");
        showsPicturesSavedAfterAnUnlistableStart(Act_Saved_Cut_Image.class, "DCIM/CutOut Background/saved");
    }
}
