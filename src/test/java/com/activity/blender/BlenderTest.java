/*
 * Robolectric tests of the blender screen, each reached the way a user would reach it. Act_Slash
 * is started, the tutorial preference is preset, and the blender button opens Act_Blender. The
 * tests then click buttons, answer the blender's started-for-result requests by request code, and
 * check the background pixel, layer masks, button states and saved files. addLayer chains the
 * picture request with the flip screen, so each layer passes through FLipAct before it reaches the
 * blender. A preset of 9 runs with the tutorial over; 0 and 4 put it at earlier steps.
 */
package com.activity.blender;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.activity.save.image.AdStateChecker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import quanerel.Auto.Cut.Paste.Photo.Background.Removal.CutOutBackground.Act_Slash;
import quanerel.Auto.Cut.Paste.Photo.Background.Removal.CutOutBackground.R;
import quanerel.Auto.Cut.Paste.Photo.Background.Removal.CutOutBackground.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class BlenderTest {
    private Act_Blender open(int tutorialStep) {
        Act_Slash slash = TestSupport.start();
        // Written after Act_Slash's onCreate, which seeds "tut" only when it is absent, so this
        // value is the one the blender reads.
        PreferenceManager.getDefaultSharedPreferences(slash).edit().putInt("tut", tutorialStep).commit();
        slash.findViewById(R.id.btnSlashBlender).performClick();
        return TestSupport.next(slash, Act_Blender.class);
    }

    private static int backgroundPixel(Act_Blender blender) {
        // Samples near the corner of the bitmap that the background view shows.
        return ((BitmapDrawable) blender.imageView.getDrawable()).getBitmap().getPixel(2, 2);
    }

    private static void answer(Activity activity, int requestCode, Intent data) {
        ShadowActivity.IntentForResult asked = shadowOf(activity).getNextStartedActivityForResult();
        // Fails the test if the blender asked with another request code, then delivers RESULT_OK
        // with the given data.
        assertEquals(requestCode, asked.requestCode);
        shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_OK, data);
    }

    private static void addLayer(Act_Blender blender, int width) throws Exception {
        blender.findViewById(R.id.btnBlenderCrop).performClick();
        // Request 1 gets the picture; the blender then asks for request 5, the flip screen.
        answer(blender, 1, TestSupport.picked(TestSupport.writePicture(TestSupport.external("layer.png"), width, 60)));
        ShadowActivity.IntentForResult asked = shadowOf(blender).getNextStartedActivityForResult();
        assertEquals(5, asked.requestCode);
        FLipAct flip = Robolectric.buildActivity(FLipAct.class, asked.intent).setup().get();
        flip.findViewById(R.id.btnFlipHorizontal).performClick();
        flip.findViewById(R.id.btnFlipDone).performClick();
        assertTrue(flip.isFinishing());
        // Forwards the flip screen's own result code, with no data, as if it had returned.
        shadowOf(blender).receiveResult(asked.intent, shadowOf(flip).getResultCode(), null);
    }

    @Test
    public void backgroundsComeFromPresetsAlbumCameraAndColour() throws Exception {
        Act_Blender blender = open(9);
        View chooser = blender.findViewById(R.id.relativeBlenderChooseImage);
        blender.findViewById(R.id.btnBlenderBackground).performClick();
        assertEquals(View.VISIBLE, chooser.getVisibility());
        blender.findViewById(R.id.btnBlenderBG4).performClick();
        assertEquals(View.GONE, chooser.getVisibility());
        // A preset tap closes the chooser and fills the background with that preset's colour.
        assertEquals(0xFF7986CB, backgroundPixel(blender));

        blender.findViewById(R.id.btnAlbum).performClick();
        // Request 3 is the album pick; the corner of the 60x600 picture is red.
        answer(blender, 3, TestSupport.picked(TestSupport.writePicture(TestSupport.external("album.png"), 60, 600)));
        assertEquals(0xFFFF0000, backgroundPixel(blender));
        // Fitted to the height left below the bars, and shown at that size, unsqueezed.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        Bitmap shown = ((BitmapDrawable) blender.imageView.getDrawable()).getBitmap();
        assertEquals(shown.getHeight(), blender.imageView.getHeight());
        assertEquals(shown.getWidth(), blender.imageView.getWidth());

        blender.findViewById(R.id.btnCamera).performClick();
        Intent camera = shadowOf(blender).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Bitmap photo = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        photo.eraseColor(0xFF00FF00);
        // The camera writes to the file the blender named in EXTRA_OUTPUT, so the result carries
        // no data and the blender reads that file.
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath())) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(blender).receiveResult(camera, Activity.RESULT_OK, null);
        assertEquals(0xFF00FF00, backgroundPixel(blender));

        // Accepting the colour dialog as it opens gives white.
        blender.findViewById(R.id.btnColor).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.idle();
        assertEquals(0xFFFFFFFF, backgroundPixel(blender));
        // A picked row the provider can't give a file for leaves the background as it was.
        boolean[] closed = {false};
        Uri empty = Uri.parse("content://gallery/1");
        // A cursor with no rows and no columns that records when it is closed.
        shadowOf(blender.getContentResolver()).setCursor(empty, new org.robolectric.fakes.BaseCursor() {
            @Override public boolean moveToFirst() { return false; }
            @Override public int getColumnIndex(String column) { return -1; }
            @Override public void close() { closed[0] = true; }
        });
        blender.findViewById(R.id.btnAlbum).performClick();
        answer(blender, 3, new Intent().setData(empty));
        // The cursor is closed even though the pick fails.
        assertTrue(closed[0]);
        assertEquals(0xFFFFFFFF, backgroundPixel(blender));
    }

    private static ImageView mask(Act_Blender blender, int index) {
        return LayerTouchListener.maskOf(blender.layerLayout2, index);
    }

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Coordinates are local to the view, since the event goes straight to it.
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
    }

    @Test
    public void addedLayerIsTheFlippedPictureUnderASoftMask() throws Exception {
        Act_Blender blender = open(9);
        addLayer(blender, 90);
        assertEquals(1, blender.layerLayout2.getChildCount());
        Bitmap soft = ((BitmapDrawable) mask(blender, 0).getDrawable()).getBitmap();
        // Flipped: the blue right half is now on the left. The mask's corners fade out.
        assertEquals(0xFF0000FF, soft.getPixel(soft.getWidth() / 3, soft.getHeight() / 2));
        // The top byte is the alpha: the corner is nearly transparent.
        assertTrue(soft.getPixel(0, 0) >>> 24 < 10);
        // 125 is the opacity a new layer starts with.
        assertEquals(125, mask(blender, 0).getImageAlpha());
    }

    @Test
    public void barsDragDeleteAndResetActOnTheSelectedLayer() throws Exception {
        Act_Blender blender = open(9);
        addLayer(blender, 90);
        addLayer(blender, 120);
        View first = blender.layerLayout2.getChildAt(0);
        touch(first, MotionEvent.ACTION_DOWN, 10, 10);
        touch(first, MotionEvent.ACTION_MOVE, 40, 30);
        assertEquals(0, blender.selectedIndex);
        // The drag from (10,10) to (40,30) moves the layer 30 pixels across.
        assertEquals(30f, first.getX(), 0.1f);
        Act_Blender.opacitySeekBar.setProgress(200);
        assertEquals(200, mask(blender, 0).getImageAlpha());
        // Only the selected layer's opacity changes.
        assertEquals(125, mask(blender, 1).getImageAlpha());
        Act_Blender.sizeSeekBar.setProgress(5);
        // The size change finishes off the main thread and records the size in the mask's content
        // description, so the test waits for that.
        TestSupport.waitFor(() -> "5".contentEquals(mask(blender, 0).getContentDescription()));
        // Touching the other layer shows its own values and leaves its mask as it was.
        Bitmap before = ((BitmapDrawable) mask(blender, 1).getDrawable()).getBitmap();
        touch(blender.layerLayout2.getChildAt(1), MotionEvent.ACTION_DOWN, 10, 10);
        boolean[] drained = {false};
        // AsyncTask.execute uses the serial executor, so once this marker has run, any work queued
        // earlier there has finished; idling then runs what that work posted back.
        AsyncTask.execute(() -> drained[0] = true);
        TestSupport.waitFor(() -> drained[0]);
        TestSupport.idle();
        // sameAs compares size and pixels, so any rebuild of the mask at another size or softness
        // fails here.
        assertTrue(before.sameAs(((BitmapDrawable) mask(blender, 1).getDrawable()).getBitmap()));
        blender.findViewById(R.id.btnDeleteblender).performClick();
        // The selected second layer is removed; the remaining first one keeps its opacity of 200.
        assertEquals(1, blender.layerLayout2.getChildCount());
        assertEquals(200, mask(blender, 0).getImageAlpha());
        // With the selection gone, Delete removes nothing.
        blender.findViewById(R.id.btnDeleteblender).performClick();
        assertEquals(1, blender.layerLayout2.getChildCount());
        blender.findViewById(R.id.btnResetblender).performClick();
        assertEquals(0, blender.layerLayout2.getChildCount());
    }

    @Test
    public void aReopenedBlenderResumesTheTutorialAtAddingAPictureAndShowsTheChooserAtOneTap() {
        open(9).findViewById(R.id.btnBlenderBackground).performClick();
        Act_Blender blender = open(9);
        blender.findViewById(R.id.btnBlenderBackground).performClick();
        assertEquals(View.VISIBLE, blender.findViewById(R.id.relativeBlenderChooseImage).getVisibility());
        blender = open(4);
        assertEquals(View.VISIBLE, blender.findViewById(R.id.txtBlenderAddImage).getVisibility());
        // A stored 4 brings back the add-picture hint with only the crop button enabled, and is
        // written back as step 1.
        assertTrue(Act_Blender.cropButton.isEnabled());
        for (View button : new View[] {Act_Blender.backgroundButton, Act_Blender.opacityButton, Act_Blender.saveButton}) {
            assertFalse(button.isEnabled());
        }
        assertEquals(1, Act_Blender.prefs.getInt("tut", 9));
    }

    @Test
    public void saveWritesTheBlendEachTimeUnderItsOwnName() throws Exception {
        Act_Blender blender = open(9);
        blender.findViewById(R.id.btnBlenderBG2).performClick();
        addLayer(blender, 90);
        TestSupport.idle();
        blender.findViewById(R.id.btnSaveblender).performClick();
        blender.findViewById(R.id.btnSaveblender).performClick();
        File[] saved = TestSupport.external("DCIM/CutOut Background/saved").listFiles();
        // The two saves got different names, so neither replaced the other.
        assertEquals(2, saved.length);
        for (File file : saved) {
            Bitmap blend = BitmapFactory.decodeFile(file.getPath());
            assertEquals(blender.layerLayout1.getWidth(), blend.getWidth());
            // The bottom-right corner shows preset 2's colour, not the layer.
            assertEquals(0xFFF06292, blend.getPixel(blend.getWidth() - 1, blend.getHeight() - 1));
        }
        // Saving under a name already used replaces that file; a name it can't write reports failure.
        AdStateChecker.savedImageName = saved[0].getName().replace(".png", "");
        assertTrue(blender.saveImage("", 100, Bitmap.createBitmap(3, 3, Bitmap.Config.ARGB_8888)));
        // The 3-pixel-wide bitmap replaced the earlier file under the same name.
        assertEquals(3, BitmapFactory.decodeFile(saved[0].getPath()).getWidth());
        // A directory now holds the path that the next save would write to.
        new File(saved[0].getParentFile(), "taken.png").mkdir();
        AdStateChecker.savedImageName = "taken";
        assertFalse(blender.saveImage("", 100, Bitmap.createBitmap(3, 3, Bitmap.Config.ARGB_8888)));
    }

    @Test
    public void tutorialEnablesOneButtonAtATimeUntilItEnds() throws Exception {
        Act_Blender blender = open(0);
        View[] buttons = {Act_Blender.backgroundButton, Act_Blender.cropButton, Act_Blender.opacityButton,
                Act_Blender.deleteButton, Act_Blender.resetButton, Act_Blender.saveButton};
        // Flags follow the button order above (background, crop, opacity, delete, reset, save),
        // one group per step. The start enables background, a preset enables crop and a layer
        // enables opacity. The opacity tap and the slide enable none. Touching a layer enables
        // delete, then reset and then save follow, and saving ends the tutorial with all six
        // enabled.
        String[] expected = {"100000", "010000", "001000", "000000", "000000", "000100", "000010", "000001", "111111"};
        StringBuilder seen = new StringBuilder();
        Runnable record = () -> {
            for (View button : buttons) {
                seen.append(button.isEnabled() ? '1' : '0');
            }
            seen.append(',');
        };
        record.run();
        blender.findViewById(R.id.btnBlenderBG1).performClick();
        record.run();
        addLayer(blender, 90);
        record.run();
        blender.findViewById(R.id.btnBlenderOpacity).performClick();
        record.run();
        Act_Blender.opacitySeekBar.setProgress(90);
        record.run();
        touch(blender.layerLayout2.getChildAt(0), MotionEvent.ACTION_DOWN, 5, 5);
        record.run();
        blender.findViewById(R.id.btnDeleteblender).performClick();
        record.run();
        blender.findViewById(R.id.btnResetblender).performClick();
        record.run();
        blender.findViewById(R.id.btnSaveblender).performClick();
        record.run();
        assertEquals(String.join(",", expected) + ",", seen.toString());
        // The ended tutorial hides its done hint and stores 9.
        assertEquals(View.GONE, blender.findViewById(R.id.txtBlenderDone).getVisibility());
        assertEquals(9, Act_Blender.prefs.getInt("tut", 0));
    }
}
