/*
 * Builds a landscape collage: a background image plus cut-outs, stickers and text bitmaps added to
 * a PhotoSorterView at screen centre. onCreate wires the toolbar, sending the crop and save
 * buttons to this class's onClick and the rest to small listener classes, and starts loading an
 * interstitial. The text dialog is rebuilt on every open, and its views live in fields that
 * onClick and the tab listeners share; mode holds the next text alignment. Saving captures the
 * save layout as drawn and hands it to SavePhotoTask.
 */
package com.activity.paste.image;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.activity.save.image.AdStateChecker;
import com.activity.save.image.LoaderDialog;
import com.activity.save.image.SavedImageItem;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.library.sorter.view.PhotoSorterView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import quanerel.Auto.Cut.Paste.Photo.Background.Removal.CutOutBackground.R;
import yuku.ambilwarna.AmbilWarnaDialog;

/**
 * Pastes cut-outs, stickers and text onto a landscape background and saves the picture through
 * SavePhotoTask.
 */
public class Act_Paste_Crop_Image_Landscape extends Activity implements View.OnClickListener {
    ImageView backgroundImage;
    View backgroundScroll;
    PhotoSorterView photoSorter;
    GestureDetector gestureDetector;
    Dialog fontDialog, savedDialog;
    /**
     * Replaced each time the cut-out dialog opens, so its positions match that dialog's grid.
     */
    ArrayList<SavedImageItem> savedImages = new ArrayList<>();
    EditText textEditor;
    ImageView keyboardIcon, fontIcon, colorIcon, colorBgIcon, alignIcon, doneIcon;
    GridView textGridOne, textGridTwo, textGridThree;
    LinearLayout textLinearThree;
    String[] fontPaths = {"fonts/DejaVuSans-Bold.ttf", "fonts/DejaVuSerif.ttf", "fonts/DejaVuSansMono.ttf"};
    FontAdapter fontAdapter;
    ImageTaskHelper stickerAdapter;
    /**
     * Text background colour, transparent until one is picked; the picker only ever starts from an
     * opaque version of it.
     */
    int backgroundColor = Color.TRANSPARENT;
    /**
     * Next alignment step, from 1 to 3: 1 is left, 2 right, 3 centre. It goes back to 1 each time
     * the text dialog opens.
     */
    int mode = 1;
    LoaderDialog loaderDialog;
    SharedPreferences.Editor prefsEditor;
    private InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_paste_landscape);
        prefsEditor = getSharedPreferences("myshare", Context.MODE_PRIVATE).edit();
        backgroundImage = (ImageView) findViewById(R.id.imgPasteBackground);
        backgroundScroll = findViewById(R.id.scrollPasteBackground);
        photoSorter = (PhotoSorterView) findViewById(R.id.sorterView);
        gestureDetector = new GestureDetector(this, new DeleteGestureListener(this));
        photoSorter.setOnTouchListener(new GestureTouchListener(this));

        findViewById(R.id.btnPasteBackground).setOnClickListener(new BackgroundPanelClickListener(this));
        findViewById(R.id.btnPasteSticker).setOnClickListener(new StickerDialogClickListener(this));
        findViewById(R.id.btnPasteText).setOnClickListener(new TextDialogClickListener(this));
        findViewById(R.id.btnPasteBg2).setOnClickListener(new LandscapeBackground2Click(this));
        findViewById(R.id.btnPasteBg3).setOnClickListener(new LandscapeBackground3Click(this));
        findViewById(R.id.btnPasteCrop).setOnClickListener(this);
        findViewById(R.id.btnPasteSave).setOnClickListener(this);

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.ads_int));
        // The first interstitial starts loading as the screen opens, so one may be ready by the
        // time showInterstitial runs.
        interstitialAd.loadAd(new AdRequest.Builder().tagForChildDirectedTreatment(true).build());
    }

    /**
     * Shows the ad only if one has loaded. Otherwise it only starts a load, so that call shows
     * nothing and a later one may.
     */
    void showInterstitial() {
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            interstitialAd.loadAd(new AdRequest.Builder().tagForChildDirectedTreatment(true).build());
        }
    }

    void toggleBackgroundPanel() {
        // Only VISIBLE counts as shown, so an INVISIBLE panel is made VISIBLE too.
        backgroundScroll.setVisibility(backgroundScroll.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    /**
     * A grid of the crop folder's PNG cut-outs; LandscapeItemClickListener adds the tapped one.
     */
    void showSavedDialog() {
        // A fresh list each time, since showCutOuts appends to it and LandscapeItemClickListener
        // looks items up by grid position.
        savedImages = new ArrayList<>();
        // listFiles gives null if this folder is missing; showCutOuts answers that with a toast
        // and a null dialog.
        File dir = new File(Environment.getExternalStorageDirectory() + "/DCIM/" + getString(R.string.app_name));
        savedDialog = Act_Paste_Crop_Image_Portrait.showCutOuts(this, dir.listFiles(new PngFilenameFilter(this)),
                savedImages, new LandscapeItemClickListener(this));
    }

    void showStickerDialog() {
        ImageTaskHelper.showStickerDialog(this);
    }

    void showTextDialog() {
        fontDialog = new Dialog(this);
        fontDialog.setContentView(R.layout.class_text_dialog);
        textEditor = (EditText) fontDialog.findViewById(R.id.editTextPaste);
        keyboardIcon = (ImageView) fontDialog.findViewById(R.id.imgTextKeyboard);
        fontIcon = (ImageView) fontDialog.findViewById(R.id.imgTextFont);
        colorIcon = (ImageView) fontDialog.findViewById(R.id.imgTextColor);
        colorBgIcon = (ImageView) fontDialog.findViewById(R.id.imgTextColorBg);
        alignIcon = (ImageView) fontDialog.findViewById(R.id.imgTextAlign);
        doneIcon = (ImageView) fontDialog.findViewById(R.id.imgTextDone);
        textGridOne = (GridView) fontDialog.findViewById(R.id.gridText1);
        textGridTwo = (GridView) fontDialog.findViewById(R.id.gridText2);
        textGridThree = (GridView) fontDialog.findViewById(R.id.gridText3);
        textLinearThree = (LinearLayout) fontDialog.findViewById(R.id.linearText3);
        // The landscape panel sets its colours through the two pickers only.
        fontDialog.findViewById(R.id.seekTextOpacity).setVisibility(View.GONE);
        // Each newly opened dialog starts its alignment cycle from left.
        mode = 1;

        keyboardIcon.setOnClickListener(new KeyboardOpenClickListener(this));
        fontIcon.setOnClickListener(new TextTabClickListener(this));
        colorIcon.setOnClickListener(new StickerTabClickListener(this));
        // These five controls are routed to this class's onClick; the keyboard, font and colour
        // icons have their own listeners.
        int[] ownControls = {R.id.imgTextColorBg, R.id.imgTextAlign, R.id.imgTextDone, R.id.btnTextColorPicker, R.id.btnTextBgPicker};
        for (int id : ownControls) {
            fontDialog.findViewById(id).setOnClickListener(this);
        }
        // Runs the font icon's own listener, so the dialog opens on that tab.
        fontIcon.performClick();
        fontDialog.show();
    }

    static void hideKeyboard(Context context, EditText editText) {
        Act_Paste_Crop_Image_Portrait.hideKeyboard(context, editText);
    }

    /**
     * Gives the chosen tab icon the text_color background and every other icon the dummy
     * background, then hides the keyboard so that switching tabs closes it.
     */
    private void highlight(ImageView selectedIcon) {
        ImageView[] icons = {keyboardIcon, fontIcon, colorIcon, colorBgIcon, alignIcon, doneIcon};
        for (ImageView icon : icons) {
            icon.setBackgroundResource(icon == selectedIcon ? R.color.text_color : R.drawable.btn_text_dummy2);
        }
        hideKeyboard(this, textEditor);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btnPasteCrop) {
            // The background panel is hidden before the cut-out dialog appears.
            backgroundScroll.setVisibility(View.GONE);
            showSavedDialog();
        } else if (id == R.id.btnPasteSave) {
            // captureView gives null while the layout has no size, and then the save tap does
            // nothing.
            Bitmap picture = Act_Paste_Crop_Image_Portrait.captureView(findViewById(R.id.relativeSaveLayout));
            if (picture != null) {
                new SavePhotoTask(this, this, picture).execute();
            }
        } else if (id == R.id.imgTextColorBg) {
            // The colour tab: the two pickers for the text and its background.
            highlight(colorBgIcon);
            textGridOne.setVisibility(View.GONE);
            textGridTwo.setVisibility(View.GONE);
            textGridThree.setVisibility(View.GONE);
            textLinearThree.setVisibility(View.VISIBLE);
        } else if (id == R.id.btnTextColorPicker) {
            new AmbilWarnaDialog(this, textEditor.getCurrentTextColor(), false, new TextColorPickerListener(this)).show();
        } else if (id == R.id.btnTextBgPicker) {
            // The picker starts from an opaque colour: TRANSPARENT (0x00000000) becomes
            // 0xFF000000, opaque black.
            new AmbilWarnaDialog(this, backgroundColor | 0xFF000000, false, new BackgroundColorPickerListener(this)).show();
        } else if (id == R.id.imgTextAlign) {
            // Cycles left, right, centre; the icon shows the alignment the next tap applies.
            highlight(alignIcon);
            int[] gravity = {Gravity.LEFT, Gravity.RIGHT, Gravity.CENTER};
            int[] nextIcon = {R.drawable.btn_text_align_right, R.drawable.btn_text_align_center, R.drawable.btn_text_align_left};
            // Trace: mode 1 aligns left, shows the right icon, and then mode becomes 1 % 3 + 1 =
            // 2. Mode 2 aligns right and mode 3 centre, and 3 % 3 + 1 wraps back to 1.
            textEditor.setGravity(gravity[mode - 1]);
            alignIcon.setImageResource(nextIcon[mode - 1]);
            mode = mode % 3 + 1;
        } else if (id == R.id.imgTextDone) {
            // Empty text keeps the dialog open and shows a toast.
            if (textEditor.getText().length() == 0) {
                Toast.makeText(this, "Please Add Text", Toast.LENGTH_SHORT).show();
                return;
            }
            // Focus is dropped before the capture, so the editor is drawn unfocused.
            textEditor.setFocusable(false);
            textEditor.clearFocus();
            highlight(doneIcon);
            // The editor as drawn becomes a bitmap item, placed at half the screen size stored in
            // AdStateChecker.
            photoSorter.addDrawable(getApplicationContext(), new BitmapDrawable(getResources(),
                    Act_Paste_Crop_Image_Portrait.captureView(textEditor)), AdStateChecker.screenWidth / 2, AdStateChecker.screenHeight / 2);
            fontDialog.dismiss();
        }
    }

    /**
     * Writes the picture as DCIM/<app_name>/saved/<AdStateChecker.fileName>.png.
     */
    public boolean saveImage(String altDestinationPath, int quality, Bitmap bitmap) {
        // mkdirs simply returns false when the folder already exists, so it is safe to call on
        // every save.
        File dir = new File(Environment.getExternalStorageDirectory() + "/DCIM/" + getString(R.string.app_name) + "/saved");
        dir.mkdirs();
        // This class never sets AdStateChecker.fileName, so the file is named by whatever that
        // field last held, and an existing file of that name is overwritten.
        try (FileOutputStream out = new FileOutputStream(new File(dir, AdStateChecker.fileName + ".png"))) {
            // PNG is lossless, so quality has no effect. The result is compress's own flag, and
            // any exception, including failing to open the file, returns false.
            return bitmap.compress(Bitmap.CompressFormat.PNG, quality, out);
        } catch (Exception e) {
            return false;
        }
    }
}
