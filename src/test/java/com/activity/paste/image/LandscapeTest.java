/*
 * Robolectric tests drive the landscape paste screen through its background, cut-out, sticker,
 * text and save controls, and check pixels, item counts and the saved file. Each test opens the
 * screen with the local open(), which adds a JPEG to the crop folder and then reuses
 * PortraitTest's opener and its touch, grid and dialog helpers, imported statically. Item counts
 * come from the static PhotoSorterView.itemCount, and the save test watches the static
 * AdStateChecker.imagePath, so these tests rest on that shared static state.
 */
package com.activity.paste.image;

import static com.activity.paste.image.PortraitTest.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import com.activity.save.image.AdStateChecker;
import com.library.sorter.view.PhotoSorterView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import quanerel.Auto.Cut.Paste.Photo.Background.Removal.CutOutBackground.Act_Share_Image;
import quanerel.Auto.Cut.Paste.Photo.Background.Removal.CutOutBackground.R;
import quanerel.Auto.Cut.Paste.Photo.Background.Removal.CutOutBackground.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class LandscapeTest {
    /**
     * Adds a 10 x 10 photo.jpg to the crop folder before the shared opener adds the 40 x 20
     * cut.png and presses the landscape button on the start screen.
     */
    private static Act_Paste_Crop_Image_Landscape open() throws Exception {
        TestSupport.writePicture(TestSupport.external("DCIM/CutOut Background/photo.jpg"), 10, 10);
        return PortraitTest.open(R.id.btnSlashLandscape, Act_Paste_Crop_Image_Landscape.class);
    }

    @Test
    public void backgroundPanelSetsTheLandscapeBackgrounds() throws Exception {
        Act_Paste_Crop_Image_Landscape landscape = open();
        landscape.findViewById(R.id.btnPasteBackground).performClick();
        assertEquals(View.VISIBLE, landscape.backgroundScroll.getVisibility());
        landscape.findViewById(R.id.btnPasteBg3).performClick();
        // Pixel (1, 1) is read from the bitmap behind backgroundImage; the second button press
        // below must replace this background, not keep it.
        assertEquals(0xFF64B5F6, ((BitmapDrawable) landscape.backgroundImage.getDrawable()).getBitmap().getPixel(1, 1));
        landscape.findViewById(R.id.btnPasteBg2).performClick();
        assertEquals(0xFFA1887F, ((BitmapDrawable) landscape.backgroundImage.getDrawable()).getBitmap().getPixel(1, 1));
    }

    @Test
    public void pngCutOutsAndStickersAreAddedAndADoubleTapDeletes() throws Exception {
        Act_Paste_Crop_Image_Landscape landscape = open();
        landscape.findViewById(R.id.btnPasteCrop).performClick();
        // The crop folder holds both photo.jpg and cut.png, yet the picker grid lists only one
        // entry.
        assertEquals(1, dialogGrid().getAdapter().getCount());
        tapFirst(dialogGrid());
        landscape.findViewById(R.id.btnPasteSticker).performClick();
        tapFirst(dialogGrid());
        assertEquals(2, PhotoSorterView.itemCount);
        // The screen centre comes from the static sizes in AdStateChecker; both items sit there,
        // so the double tap hits the one on top.
        float x = AdStateChecker.screenWidth / 2f, y = AdStateChecker.screenHeight / 2f;
        doubleTap(landscape.photoSorter, x, y);
        // The double tap only asks for confirmation; the positive button is what deletes.
        yes(DialogInterface.BUTTON_POSITIVE);
        assertEquals(1, PhotoSorterView.itemCount);
        // The sticker on top went; the cut-out is left.
        assertEquals(0xFFFF0000, draw(landscape.photoSorter).getPixel((int) x - 15, (int) y));
    }

    @Test
    public void textPanelTabsPickersAlignmentAndDone() throws Exception {
        Act_Paste_Crop_Image_Landscape landscape = open();
        landscape.findViewById(R.id.btnPasteText).performClick();
        landscape.textEditor.setText("Hi");
        android.graphics.Typeface before = landscape.textEditor.getTypeface();
        tap(landscape.textGridOne, 1);
        assertNotEquals(before, landscape.textEditor.getTypeface());
        landscape.colorIcon.performClick();
        tapFirst(landscape.textGridTwo);
        assertEquals(1, PhotoSorterView.itemCount);
        landscape.keyboardIcon.performClick();
        assertTrue(org.robolectric.Shadows.shadowOf((android.view.inputmethod.InputMethodManager)
                landscape.getSystemService(android.content.Context.INPUT_METHOD_SERVICE)).isSoftInputVisible());
        landscape.colorBgIcon.performClick();
        assertEquals(View.VISIBLE, landscape.textLinearThree.getVisibility());
        landscape.textLinearThree.findViewById(R.id.btnTextBgPicker).performClick();
        pickHue(0);
        assertEquals(0xFFFF0000, background(landscape.textEditor));
        landscape.textLinearThree.findViewById(R.id.btnTextColorPicker).performClick();
        pickHue(240);
        assertEquals(0xFF0000FF, landscape.textEditor.getCurrentTextColor());
        // Gravity.LEFT is 3, RIGHT is 5 and CENTER_HORIZONTAL is 1, and the mask drops any
        // vertical bits; the fourth click shows the cycle wraps back to left.
        int[] gravity = {3, 5, 1, 3};
        for (int expected : gravity) {
            landscape.alignIcon.performClick();
            assertEquals(expected, landscape.textEditor.getGravity() & android.view.Gravity.HORIZONTAL_GRAVITY_MASK);
        }
        // Done adds the text to the canvas, taking the count from 1 to 2.
        landscape.doneIcon.performClick();
        assertEquals(2, PhotoSorterView.itemCount);
    }

    @Test
    public void saveTrimsThePictureAndShowsItForSharing() throws Exception {
        Act_Paste_Crop_Image_Landscape landscape = open();
        landscape.findViewById(R.id.btnPasteCrop).performClick();
        tapFirst(dialogGrid());
        // Cleared first so the wait below ends only once this save has set a path, not on a value
        // left in the static field by an earlier test.
        AdStateChecker.imagePath = null;
        landscape.findViewById(R.id.btnPasteSave).performClick();
        // The path is polled until it is set and the file exists, rather than read straight after
        // the click.
        TestSupport.waitFor(() -> AdStateChecker.imagePath != null && new File(AdStateChecker.imagePath).exists());
        Bitmap picture = BitmapFactory.decodeFile(AdStateChecker.imagePath);
        assertTrue(AdStateChecker.imagePath.contains("/DCIM/CutOut Background/saved/"));
        // The background covers the picture area, so trimming keeps all of it.
        View area = landscape.findViewById(R.id.relativeSaveLayout);
        // The saved bitmap must match the relativeSaveLayout view in both width and height.
        assertEquals(area.getWidth(), picture.getWidth());
        assertEquals(area.getHeight(), picture.getHeight());
        // The share screen must show a bitmap as wide as the file that was written.
        Act_Share_Image share = TestSupport.next(landscape, Act_Share_Image.class);
        assertEquals(picture.getWidth(), ((BitmapDrawable) ((ImageView) share.findViewById(R.id.imgShare)).getDrawable()).getBitmap().getWidth());
    }
}
