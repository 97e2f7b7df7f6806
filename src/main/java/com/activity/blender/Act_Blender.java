/*
 * Runs a photo-blending screen. A background comes from a preset drawable, the gallery (request 3)
 * or the camera (request 4) and is shown in imageView, with layerLayout1 sized to match. A cut-out
 * picked under request 1 is resized and sent to FLipAct; when request 5 returns,
 * FLipAct.resultBitmap is added to layerLayout2 as a layer whose edges are faded by applyBlurMask.
 * A tutorial step is kept in the default SharedPreferences under "tut", where 9 (also the default)
 * means done, and each step enables only the button it explains. Many views and prefs are static
 * because the static nextTutorialStep reads them, so they are only usable after onCreate has
 * assigned them.
 */
package com.activity.blender;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.activity.save.image.AdStateChecker;
import com.activity.save.image.LoaderDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import quanerel.Auto.Cut.Paste.Photo.Background.Removal.CutOutBackground.R;

@SuppressWarnings("deprecation")
public class Act_Blender extends Activity {

    /**
     * Set to 1 before each of request results 1 to 4 is handled in onActivityResult.
     */
    int activeRequest = 0;
    int selectedIndex = -1;

    static ImageView previewImage = null;
    /**
     * Set true each time a background has been applied and the chooser layout hidden.
     */
    static Boolean showBackground = true;

    private TextView headerText;
    RelativeLayout layerLayout1;
    RelativeLayout layerLayout2;
    private RelativeLayout blenderRelative;
    private LinearLayout blenderLinear;
    private Button colorButton, cameraButton, albumButton;
    static Button cropButton, backgroundButton, opacityButton, saveButton,
            deleteButton, resetButton;
    private Button bgButton1, bgButton2, bgButton3, bgButton4, bgButton5, bgButton6,
            bgButton7, bgButton8, bgButton9, bgButton10;
    ImageView imageView;
    static RelativeLayout chooseImageLayout, seekbarLayout, layerBlender3,
            layerBlender4;
    static TextView backgroundLabel, addImageLabel, addImageLabel2,
            mixingLabel, resetLabel, deleteLabel, doneLabel, touchLabel,
            adjustLabel;
    static Bitmap scratchBitmap, cachedBitmap;
    /**
     * A separate preferences file named "myshare" from the default one in prefs; its editor is
     * created once in onCreate.
     */
    private SharedPreferences sharedPrefs;
    /**
     * Default preferences holding "tut". Assigned in onCreate, so nextTutorialStep and
     * onBackgroundChosen must not run before it.
     */
    static SharedPreferences prefs;
    android.content.SharedPreferences.Editor prefsEditor;
    /**
     * Starts at 150, which onCreate uses as the size seek bar's first progress; addBlendLayer
     * replaces it for each new layer.
     */
    int blurRadius = 150;
    static SeekBar sizeSeekBar, opacitySeekBar;
    Uri galleryUri, flipImageUri;
    static Boolean imageLoaded = true;
    /**
     * Kept as a field because addBlendLayer detaches this listener from sizeSeekBar and then
     * attaches it again.
     */
    private SeekBar.OnSeekBarChangeListener seekListener;
    private Typeface typeface;
    private Animation buttonAnimation;
    private Bitmap flipBitmap;
    /**
     * The current background after scaleToScreen, replaced by each preset, gallery or camera pick.
     */
    private Bitmap blendBitmap;
    private InterstitialAd interstitialAd;
    LoaderDialog imageSaver;

    /**
     * If an ad is ready it is shown; otherwise a load is requested, so a later call may find one
     * ready.
     */
    final void showAd() {
        if (interstitialAd!=null&&interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
        else loadAd();
    }
    /**
     * Providers that return no cursor, such as file URIs, fall back to the URI's own path, as do
     * cursors without a first row or a DATA column. Otherwise the DATA column of the first row is
     * used.
     */
    private String resolvePath(Uri contentUri) {
        String path = null;
        Cursor cursor = getContentResolver().query(contentUri, null, null,
                null, null);
        if(cursor == null)
        {
            path = contentUri.getPath();
        }
        else
        {
            int column_index = cursor
                    .getColumnIndex(MediaStore.Images.Media.DATA);
            path = cursor.moveToFirst() && column_index >= 0
                    ? cursor.getString(column_index) : contentUri.getPath();
            cursor.close();
        }
        return path;
    }
    void setPreviewFromResource(int id) {
        // Used for preset backgrounds. Unlike the gallery and camera paths, it leaves
        // seekbarLayout and imageLoaded unchanged.
        blendBitmap = BitmapFactory.decodeResource(getResources(), id);
        blendBitmap = scaleToScreen(blendBitmap);
        imageView.setImageBitmap(blendBitmap);
        // layerLayout1 is sized to the scaled bitmap so that layers placed over it line up with
        // the picture, with a transparent background.
        layerLayout1.setLayoutParams(new RelativeLayout.LayoutParams(
                blendBitmap.getWidth(), blendBitmap.getHeight()));
        layerLayout1.setBackgroundColor(Color.TRANSPARENT);
    }

    private void onBlankResult(int resultCode, Intent data) {
    }

    /**
     * A preset or plain-colour background was set: the chooser closes and the tutorial's first
     * step is done.
     */
    void onBackgroundChosen() {
        chooseImageLayout.setVisibility(View.GONE);
        showBackground = true;
        // A missing "tut" key reads as 9, so the tutorial counts as finished unless step 0 was
        // stored.
        if (prefs.getInt("tut", 9) == 0) {
            nextTutorialStep(1, backgroundLabel, addImageLabel, cropButton);
        }
    }

    /**
     * Stores the tutorial step, hides the finished step's label, shows the next one and enables
     * only the button it explains; at 9 the tutorial is over and every button is enabled.
     */
    static void nextTutorialStep(int step, TextView done, TextView next, Button enabled) {
        // commit() writes synchronously, so the new step is stored before the UI is changed.
        prefs.edit().putInt("tut", step).commit();
        done.setVisibility(View.GONE);
        if (next != null) {
            next.setVisibility(View.VISIBLE);
        }
        // Every listed button must already be assigned by onCreate. For example,
        // nextTutorialStep(1, backgroundLabel, addImageLabel, cropButton) leaves only cropButton
        // enabled.
        Button[] buttons = {backgroundButton, cropButton, opacityButton, resetButton, deleteButton, saveButton};
        for (Button button : buttons) {
            button.setEnabled(step == 9 || button == enabled);
        }
    }

    /**
     * Removes MediaStore image rows whose DATA column equals the path exactly. Any exception is
     * printed and swallowed, so the caller gets no sign of failure.
     */
    private void deleteFromMediaStore(File path) {
        try {
                     getContentResolver().delete(
                     MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                     MediaStore.Images.ImageColumns.DATA + "=?",
                     new String[]{path.getPath()});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Only requests a new ad when none is loaded, so an ad that is already ready is kept. Needs
     * interstitialAd to be created first, which onCreate does before calling this.
     */
    final void loadAd() {
        if (!interstitialAd.isLoaded()) {
            AdRequest adRequest = new AdRequest.Builder().tagForChildDirectedTreatment(true).build();
            interstitialAd.loadAd(adRequest);
        }
    }
    /**
     * Request 4 reads nothing from data: the camera wrote the photo to galleryUri, which
     * CameraClickListener set.
     */
    private void onCameraImageResult(int result, Intent data) {
        String path = resolvePath(galleryUri);
        // The camera, gallery and cut-out flows share one temp file, so each pick overwrites the
        // previous resized image.
        String destination = Environment.getExternalStorageDirectory() + "/"
                + AdStateChecker.tempImagePath;

        try {
            DisplayMetrics displaymetrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);

            // resize to max screen resolution
            ImageResizer.resize(path, destination, displaymetrics.widthPixels);

        } catch (Exception e) {
            e.printStackTrace();
            // When resizing fails the background stays as it was and the tutorial does not
            // advance.
            return;
        }

        // Reads back the resized temp file, not the original, and then fits it to the space above
        // the toolbar.
        blendBitmap = BitmapFactory.decodeFile(destination);
        blendBitmap = scaleToScreen(blendBitmap);
        imageView.setImageBitmap(blendBitmap);
        layerLayout1.setBackgroundColor(Color.TRANSPARENT);
        layerLayout1.setLayoutParams(new RelativeLayout.LayoutParams(
                blendBitmap.getWidth(), blendBitmap.getHeight()));
        // Picking a new background hides the layer seek bars and marks an image as loaded.
        seekbarLayout.setVisibility(View.GONE);
        imageLoaded = true;

        // hide bg chooser
        chooseImageLayout.setVisibility(View.GONE);
        showBackground = true;

        // Has the same effect as nextTutorialStep(1, backgroundLabel, addImageLabel, cropButton):
        // the hint moves to adding an image, only crop stays enabled and "tut" becomes 1.
        if (prefs.getInt("tut", 9) == 0) {

            chooseImageLayout.setVisibility(View.GONE);
            showBackground = true;

            backgroundLabel.setVisibility(View.GONE);
            addImageLabel.setVisibility(View.VISIBLE);

            backgroundButton.setEnabled(false);
            cropButton.setEnabled(true);
            opacityButton.setEnabled(false);
            resetButton.setEnabled(false);
            deleteButton.setEnabled(false);
            saveButton.setEnabled(false);

            SharedPreferences.Editor editor = prefs.edit();
            editor.putInt("tut", 1);
            editor.commit();
        }

    }

    private void onGalleryImageResult(int result, Intent data) throws IOException {
        // Overwrites galleryUri, the same field the camera flow later reads back.
        galleryUri = data.getData();
        String path = resolvePath(galleryUri);

        String destination = Environment.getExternalStorageDirectory() + "/"
                + AdStateChecker.tempImagePath;
        try {
            DisplayMetrics displaymetrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);

            // resize to max screen resolution
            ImageResizer.resize(path, destination, displaymetrics.widthPixels);

        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        blendBitmap = BitmapFactory.decodeFile(destination);
        blendBitmap = scaleToScreen(blendBitmap);
        imageView.setImageBitmap(blendBitmap);
        layerLayout1.setBackgroundColor(Color.TRANSPARENT);
        layerLayout1.setLayoutParams(new RelativeLayout.LayoutParams(
                blendBitmap.getWidth(), blendBitmap.getHeight()));
        seekbarLayout.setVisibility(View.GONE);
        imageLoaded = true;

        // hide bg chooser
        chooseImageLayout.setVisibility(View.GONE);
        showBackground = true;

        // Same tutorial move from step 0 to 1 as in the camera flow.
        if (prefs.getInt("tut", 9) == 0) {

            chooseImageLayout.setVisibility(View.GONE);
            showBackground = true;

            backgroundLabel.setVisibility(View.GONE);
            addImageLabel.setVisibility(View.VISIBLE);

            backgroundButton.setEnabled(false);
            cropButton.setEnabled(true);
            opacityButton.setEnabled(false);
            resetButton.setEnabled(false);
            deleteButton.setEnabled(false);
            saveButton.setEnabled(false);

            SharedPreferences.Editor editor = prefs.edit();
            editor.putInt("tut", 1);
            editor.commit();
        }

    }

    /**
     * Creates a new BlendTask on each call, passing this activity for both leading arguments along
     * with the bitmap, and calls execute() on it.
     */
    final void applyBlendAsync(Bitmap imageBitmap) {
        new BlendTask(this, this, imageBitmap).execute();
    }

    /**
     * Resizes the picked image into the temp file and opens FLipAct on it under the "uri" extra.
     * The layer is added later, when request 5 returns.
     */
    private void onCropImageResult(int resultCode, Intent data) throws IOException {
        // Kept in flipImageUri; only the resized temp path is passed on to FLipAct.
        flipImageUri = data.getData();
        String path = resolvePath(flipImageUri);

        String destination = Environment.getExternalStorageDirectory() + "/"
                + AdStateChecker.tempImagePath;

        try {

            DisplayMetrics displaymetrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);

            // resize to max screen resolution
            ImageResizer.resize(path, destination, displaymetrics.widthPixels);

        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        // FLipAct's result is not read from the returned Intent: case 5 of onActivityResult takes
        // the static FLipAct.resultBitmap.
        Intent editFlip = new Intent(this, FLipAct.class);
        editFlip.putExtra("uri", destination);
        startActivityForResult(editFlip, 5);
    }

    /**
     * Fills a rectangle inset by radius on every side using a NORMAL blur, which gives a mask that
     * is opaque in the middle and fades across the border. SRC_IN then keeps the input's pixels
     * only where that mask has alpha. For example, with a 600x400 input and radius 66 the
     * rectangle runs from (66,66) to (534,334). The output has the input's size and config.
     */
    public Bitmap applyBlurMask(Bitmap inputBitmap, int radius) {
        Bitmap blurredBitmap = Bitmap.createBitmap(inputBitmap.getWidth(),
                inputBitmap.getHeight(), inputBitmap.getConfig());
        Canvas canvas = new Canvas(blurredBitmap);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setMaskFilter(new BlurMaskFilter(radius, BlurMaskFilter.Blur.NORMAL));
        Path path = new Path();
        path.moveTo(radius, radius);
        path.lineTo(canvas.getWidth() - radius, radius);
        path.lineTo(canvas.getWidth() - radius, canvas.getHeight() - radius);
        path.lineTo(radius, canvas.getHeight() - radius);
        path.lineTo(radius, radius);
        path.close();
        canvas.drawPath(path, paint);
        // The transfer mode is set only after the path is drawn, so the mask itself is drawn
        // normally and only the bitmap is clipped to it.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(inputBitmap, 0, 0, paint);
        return blurredBitmap;
    }

    @SuppressLint("NewApi")
    public void addBlendLayer(Bitmap bitmap) {
        bitmap = scaleToScreen(bitmap);
        RelativeLayout newLayer = new RelativeLayout(getApplicationContext());
        ImageView layerImage = new ImageView(getApplicationContext());
        layerImage.setImageBitmap(bitmap);
        layerImage.setVisibility(View.INVISIBLE);
        newLayer.addView(layerImage);

        ImageView blurMask = new ImageView(getApplicationContext());

        // Detached so that the setMax and setProgress calls below do not fire BlurSizeSeekListener
        // for the new layer; it is reattached once the layer is built.
        sizeSeekBar.setOnSeekBarChangeListener(null);
        int bw = bitmap.getWidth();
        int bh = bitmap.getHeight();

        // The range is one third of the shorter side and the start is half of that. For a 720x480
        // bitmap that gives max 160 and progress and radius 80. setMax runs before setProgress so
        // the progress is not clamped to an older, smaller max.
        if (bh < bw) {
            sizeSeekBar.setMax(bh / 3);
            sizeSeekBar.setProgress(bh / 3 / 2);
            blurRadius = bh / 3 / 2;
        } else if (bw < bh) {
            sizeSeekBar.setMax(bw / 3);
            sizeSeekBar.setProgress(bw / 3 / 2);
            blurRadius = bw / 3 / 2;
        } else {
            sizeSeekBar.setMax(bw / 3);
            sizeSeekBar.setProgress(bw / 3 / 2);
            blurRadius = bw / 3 / 2;
        }

        blurMask.setImageBitmap(applyBlurMask(bitmap, blurRadius));
        // The layer's radius is stored as text on the mask view, for example "80".
        blurMask.setContentDescription("" + blurRadius);
        // Both branches set image alpha 125 out of 255, the opacity seek bar's starting value;
        // setImageAlpha is used on API levels above 16.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN) {
            blurMask.setAlpha(125);
        } else {
            blurMask.setImageAlpha(125);
        }
        newLayer.addView(blurMask);

        sizeSeekBar.setOnSeekBarChangeListener(seekListener);
        newLayer.setOnTouchListener(new LayerTouchListener());
        layerLayout2.addView(newLayer);
    }

    public Bitmap scaleToScreen(Bitmap photo) {  // scale to fit screen, but do
        // not distort
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        // The space available is the full screen width by the screen height minus
        // blenderRelative's current height.
        float imageViewWidth = displaymetrics.widthPixels;
        float imageViewHeight = displaymetrics.heightPixels
                - blenderRelative.getHeight();

        float imageWidth = photo.getWidth();
        float imageHeight = photo.getHeight();
        float ratioW = imageWidth / imageHeight;
        float ratioH = imageHeight / imageWidth;
        float newWidth;
        float newHeight;
        if (imageWidth > imageViewWidth) { // if image is larger than screen
            newWidth = imageViewWidth;
            newHeight = ratioH * newWidth;
        } else if (imageHeight > imageViewHeight) { // if image height is taller
            newHeight = imageViewHeight;
            newWidth = ratioW * newHeight;
        } else if (ratioW > 0.75) {
            newWidth = imageViewWidth;
            newHeight = ratioH * newWidth;
        } else if (ratioH > 1.5f) {
            newHeight = imageViewHeight;
            newWidth = ratioW * newHeight;
        } else {
            newWidth = imageViewWidth;
            newHeight = ratioH * newWidth;
        }
        // The float sizes are truncated to int. With filter set to false, scaling uses no bilinear
        // filtering.
        photo = Bitmap.createScaledBitmap(photo, (int) newWidth,
                (int) newHeight, false);
        return photo;
    }

    /**
     * The file lands at DCIM/<app_name>/saved/<savedImageName>.png, replacing a file of that name;
     * Save sets a fresh name for each save. PNG is lossless, so the quality value 100 has no effect.
     */
    public boolean saveImage(final String altDestinationPath,
                             final int requestCode,
                             final Bitmap bitmap) {
        File sdCard = Environment.getExternalStorageDirectory();

        // The folder name comes from the app_name string resource.
        String dir =  sdCard.toString() + "/DCIM/" + getApplicationContext().getResources().getString(R.string.app_name) + "/";
        File fileDirectory = new File(dir + "saved" + "/");

        boolean success = true;
        try {

            if (!fileDirectory.exists()) {
                // The mkdirs result is not checked; if the folder is missing, createNewFile or the
                // FileOutputStream throws, and the method returns false.
                fileDirectory.mkdirs();
            }

            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            // Write to SD Card
            File f = new File(dir + "saved" + "/", AdStateChecker.savedImageName + ".png");
            f.createNewFile();
            FileOutputStream fo = new FileOutputStream(f);
            // The whole PNG is encoded into memory first and then written to the file in one call.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, bytes);
            fo.write(bytes.toByteArray());
            fo.close();
            // The scan broadcast asks the media scanner to index the new file so it shows up in
            // the gallery.
            Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            mediaScanIntent.setData(Uri.fromFile(f));
            sendBroadcast(mediaScanIntent);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            success = false;
        } catch (IOException e) {
            e.printStackTrace();
            success = false;
        }
        return success;
    }

    @Override
    protected void onActivityResult(int requestCode, int result, Intent data) {
        super.onActivityResult(requestCode, result, data);
        if (result == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    try {
                        activeRequest = 1;
                        onCropImageResult(result, data);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    break;

                case 2:
                    try {
                        activeRequest = 1;
                        onBlankResult(result, data);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;

                case 3:
                    try {
                        activeRequest = 1;
                        onGalleryImageResult(result, data);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    break;

                case 4:
                    try {
                        activeRequest = 1;
                        onCameraImageResult(result, data);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 5:
                    try {
                        // Reads the static bitmap FLipAct left behind; the returned Intent is not
                        // used.
                        flipBitmap = FLipAct.resultBitmap;
                        addBlendLayer(flipBitmap);

                        // Moves the tutorial from step 1 to 2 so that only opacity is enabled.
                        // resetButton is not touched and stays disabled from step 1.
                        if (prefs.getInt("tut", 9) == 1) {

                            backgroundButton.setEnabled(false);
                            cropButton.setEnabled(false);
                            opacityButton.setEnabled(true);
                            deleteButton.setEnabled(false);
                            saveButton.setEnabled(false);

                            SharedPreferences.Editor editor = prefs.edit();
                            editor.putInt("tut", 2);
                            editor.commit();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window feature must be requested before setContentView, or the call throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.act_blender);
        sharedPrefs = getSharedPreferences("myshare", Context.MODE_PRIVATE);
        prefsEditor = sharedPrefs.edit();

        // The ad is created and a load is started at launch, so a later showAd can find it ready.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.ads_int));
        interstitialAd.setAdListener(new BlenderAdListener(this));
        loadAd();

        headerText = (TextView) findViewById(R.id.textHeader);
        imageView = (ImageView) findViewById(R.id.imgBlender1);

        cropButton = (Button) findViewById(R.id.btnBlenderCrop);
        backgroundButton = (Button) findViewById(R.id.btnBlenderBackground);
        opacityButton = (Button) findViewById(R.id.btnBlenderOpacity);
        saveButton = (Button) findViewById(R.id.btnSaveblender);
        deleteButton = (Button) findViewById(R.id.btnDeleteblender);
        resetButton = (Button) findViewById(R.id.btnResetblender);
        colorButton = (Button) findViewById(R.id.btnColor);
        cameraButton = (Button) findViewById(R.id.btnCamera);
        albumButton = (Button) findViewById(R.id.btnAlbum);

        blenderRelative = (RelativeLayout) findViewById(R.id.relativeBender);
        blenderLinear = (LinearLayout) findViewById(R.id.linearBlender);
        blenderLinear.setVisibility(View.INVISIBLE);
        opacitySeekBar = (SeekBar) findViewById(R.id.seekBarBlender1);
        // The range 0 to 255 matches image alpha, and the start value 125 matches the mask alpha
        // set in addBlendLayer.
        opacitySeekBar.setMax(255);
        opacitySeekBar.setProgress(125);
        sizeSeekBar = (SeekBar) findViewById(R.id.seekBarBlender2);
        // A range of 300 applies until the first layer is added; addBlendLayer then resets the
        // range from the layer's size.
        sizeSeekBar.setMax(300);
        sizeSeekBar.setProgress(blurRadius);

        layerLayout1 = (RelativeLayout) findViewById(R.id.relativeBlender1);
        layerLayout2 = (RelativeLayout) findViewById(R.id.relativeBlender2);
        chooseImageLayout = (RelativeLayout) findViewById(R.id.relativeBlenderChooseImage);
        seekbarLayout = (RelativeLayout) findViewById(R.id.relativeSeekbarBlender);

        bgButton1 = (Button) findViewById(R.id.btnBlenderBG1);
        bgButton2 = (Button) findViewById(R.id.btnBlenderBG2);
        bgButton3 = (Button) findViewById(R.id.btnBlenderBG3);
        bgButton4 = (Button) findViewById(R.id.btnBlenderBG4);
        bgButton5 = (Button) findViewById(R.id.btnBlenderBG5);
        bgButton6 = (Button) findViewById(R.id.btnBlenderBG6);
        bgButton7 = (Button) findViewById(R.id.btnBlenderBG7);
        bgButton8 = (Button) findViewById(R.id.btnBlenderBG8);
        bgButton9 = (Button) findViewById(R.id.btnBlenderBG9);
        bgButton10 = (Button) findViewById(R.id.btnBlenderBG10);

        layerBlender3 = (RelativeLayout) findViewById(R.id.relativeBlender3);
        layerBlender4 = (RelativeLayout) findViewById(R.id.relativeBlender4);

        backgroundLabel = (TextView) findViewById(R.id.txtBlenderBackGround);
        addImageLabel = (TextView) findViewById(R.id.txtBlenderAddImage);
        addImageLabel2 = (TextView) findViewById(R.id.txtBlenderAddImage2);
        mixingLabel = (TextView) findViewById(R.id.txtBlenderMixing);
        resetLabel = (TextView) findViewById(R.id.txtBlenderReset);
        deleteLabel = (TextView) findViewById(R.id.txtBlenderDelete);
        doneLabel = (TextView) findViewById(R.id.txtBlenderDone);
        touchLabel = (TextView) findViewById(R.id.txtBlenderTouch);
        adjustLabel = (TextView) findViewById(R.id.txtBlenderAdjust);

        typeface = Typeface.createFromAsset(getAssets(), AdStateChecker.fontPath);
        headerText.setTypeface(typeface);

        buttonAnimation = AnimationUtils.loadAnimation(getApplicationContext(),
                R.drawable.btn_selector);
        blenderLinear.setVisibility(View.VISIBLE);
        blenderLinear.startAnimation(buttonAnimation);

        // prefs is assigned only here; the static tutorial code depends on it.
        prefs = PreferenceManager.getDefaultSharedPreferences(this
                .getApplicationContext());

        // A reopened blender has no layers, so a tutorial left after step 1 resumes at adding one.
        if (prefs.getInt("tut", 9) > 1 && prefs.getInt("tut", 9) < 9) {
            prefs.edit().putInt("tut", 1).commit();
        }
        // "tut" holds the tutorial step; each step enables only the button it explains
        if (prefs.getInt("tut", 9) == 0) {

            // Step 0 shows the background hint and enables only the background button.
            backgroundLabel.setVisibility(View.VISIBLE);

            backgroundButton.setEnabled(true);
            cropButton.setEnabled(false);
            opacityButton.setEnabled(false);
            resetButton.setEnabled(false);
            deleteButton.setEnabled(false);
            saveButton.setEnabled(false);

        }

        else if (prefs.getInt("tut", 9) == 1) {

            // Step 1 shows the add-image hint and enables only crop. Any other value, which here
            // can only be 9 or a value left unset, leaves the buttons as the layout defines them.
            addImageLabel.setVisibility(View.VISIBLE);

            backgroundButton.setEnabled(false);
            cropButton.setEnabled(true);
            opacityButton.setEnabled(false);
            resetButton.setEnabled(false);
            deleteButton.setEnabled(false);
            saveButton.setEnabled(false);

        }

        cropButton.setOnClickListener(new CropClickListener(this));
        backgroundButton.setOnClickListener(new BackgroundClickListener(this));

        opacityButton.setOnClickListener(new OpacityClickListener(this));

        opacitySeekBar.setOnSeekBarChangeListener(new OpacitySeekListener(this));

        // Stored in the field as well, because addBlendLayer swaps it out and puts it back.
        seekListener = new BlurSizeSeekListener(this);
        sizeSeekBar.setOnSeekBarChangeListener(seekListener);

        colorButton.setOnClickListener(new ColorClickListener(this));

        cameraButton.setOnClickListener(new CameraClickListener(this));

        albumButton.setOnClickListener(new AlbumClickListener(this));

        resetButton.setOnClickListener(new ResetClickListener(this));

        deleteButton.setOnClickListener(new DeleteClickListener(this));

        saveButton.setOnClickListener(new SaveClickListener(this));

        bgButton1.setOnClickListener(new Background1ClickListener(this));

        bgButton2.setOnClickListener(new Background2ClickListener(this));

        bgButton3.setOnClickListener(new Background3ClickListener(this));

        bgButton4.setOnClickListener(new Background4ClickListener(this));

        bgButton5.setOnClickListener(new Background5ClickListener(this));

        bgButton6.setOnClickListener(new Background6ClickListener(this));

        bgButton7.setOnClickListener(new Background7ClickListener(this));

        bgButton8.setOnClickListener(new Background8ClickListener(this));

        bgButton9.setOnClickListener(new Background9ClickListener(this));

        bgButton10.setOnClickListener(new Background10ClickListener(this));
        // The starting background is decoded straight from the drawable, without scaleToScreen and
        // without resizing layerLayout1, unlike the preset path in setPreviewFromResource.
        imageView.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.big_bg_portrait_1_1));
    }

}
