/*
 * Builds a portrait collage: a background image plus cut-outs, stickers and text bitmaps added to
 * cropView at screen centre. onCreate wires every toolbar button to a small listener class and
 * sets up an interstitial whose listener gets this activity. showCutOuts, captureView and
 * hideKeyboard are static, and the landscape screen reuses them. The text dialog is rebuilt on
 * each open; its views, mode and textBgColor are fields shared with the tab listeners. saveBitmap
 * writes a PNG under a timestamped name, records it in AdStateChecker and opens the share screen.
 */
package com.activity.paste.image;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.view.GestureDetector;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import com.activity.save.image.AdStateChecker;
import com.activity.save.image.CropImageDateComparator;
import com.activity.save.image.CropImageFileFilter;
import com.activity.save.image.ImageGridAdapter;
import com.activity.save.image.SavedImageItem;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.library.sorter.view.PhotoSorterView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;

import quanerel.Auto.Cut.Paste.Photo.Background.Removal.CutOutBackground.Act_Share_Image;
import quanerel.Auto.Cut.Paste.Photo.Background.Removal.CutOutBackground.R;
import yuku.ambilwarna.AmbilWarnaDialog;

/**
 * Pastes cut-outs, stickers and text onto a portrait background and saves the picture.
 */
public class Act_Paste_Crop_Image_Portrait extends Activity implements AdapterView.OnItemClickListener, View.OnClickListener {
    ImageView backgroundImage;
    View backgroundScroll;
    PhotoSorterView cropView;
    GestureDetector gestureDetector;
    Dialog fontDialog;
    private Dialog savedDialog;
    /**
     * Filled by showCutOuts in grid order; onItemClick uses the grid position as an index into it.
     */
    private ArrayList<SavedImageItem> savedImages = new ArrayList<>();
    EditText textEditor;
    ImageView keyboardIcon, fontIcon, colorIcon, colorBgIcon, alignIcon, doneIcon;
    GridView textGrid1, textGrid2, textGrid3;
    LinearLayout textLayout3;
    String[] fontPaths = {"fonts/DejaVuSans-Bold.ttf", "fonts/DejaVuSerif.ttf", "fonts/DejaVuSansMono.ttf"};
    FontGridAdapter fontAdapter;
    TextColorGridAdapter textColorAdapter;
    TextBgGridAdapter textBgAdapter;
    /**
     * Both values are reset each time the text dialog opens, so one dialog's alignment and
     * background colour do not carry over to the next.
     */
    int mode = 1;
    int textBgColor = Color.TRANSPARENT;
    private InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_paste_portrait);
        backgroundImage = (ImageView) findViewById(R.id.imgPasteBackground);
        backgroundScroll = findViewById(R.id.scrollPasteBackground);
        cropView = (PhotoSorterView) findViewById(R.id.sorterView);
        gestureDetector = new GestureDetector(this, new PortraitGestureListener(this));
        cropView.setOnTouchListener(new PortraitTouchListener(this));

        findViewById(R.id.btnPasteBackground).setOnClickListener(new PortraitBackgroundPanelClick(this));
        findViewById(R.id.btnPasteCrop).setOnClickListener(new PortraitCutOutDialogClick(this));
        findViewById(R.id.btnPasteSticker).setOnClickListener(new PortraitStickerDialogClick(this));
        findViewById(R.id.btnPasteText).setOnClickListener(new PortraitTextDialogClick(this));
        findViewById(R.id.btnPasteSave).setOnClickListener(new PortraitSaveClick(this));
        findViewById(R.id.btnPasteBg2).setOnClickListener(new PortraitBackground2Click(this));
        findViewById(R.id.btnPasteBg4).setOnClickListener(new PortraitBackground4Click(this));
        findViewById(R.id.btnPasteBg5).setOnClickListener(new PortraitBackground5Click(this));
        findViewById(R.id.btnPasteBg6).setOnClickListener(new PortraitBackground6Click(this));
        findViewById(R.id.btnPasteBg7).setOnClickListener(new PortraitBackground7Click(this));
        findViewById(R.id.btnPasteBg8).setOnClickListener(new PortraitBackground8Click(this));
        findViewById(R.id.btnPasteBg9).setOnClickListener(new PortraitBackground9Click(this));
        findViewById(R.id.btnPasteBg10).setOnClickListener(new PortraitBackground10Click(this));

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.ads_int));
        interstitialAd.setAdListener(new PortraitAdListener(this));
        loadInterstitial();
    }

    void loadInterstitial() {
        // The request is skipped while an ad is already loaded, so repeated calls never replace a
        // ready ad.
        if (!interstitialAd.isLoaded()) {
            interstitialAd.loadAd(new AdRequest.Builder().tagForChildDirectedTreatment(true).build());
        }
    }

    void toggleBackgroundPanel() {
        backgroundScroll.setVisibility(backgroundScroll.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    /**
     * A grid of the crop folder's cut-outs; a tap adds one to cropView.
     */
    void showSavedDialog() {
        // A fresh list each time, because showCutOuts appends to it.
        savedImages = new ArrayList<>();
        // CropImageFileFilter decides which files count as cut-outs; listFiles gives null for a
        // missing folder.
        File[] files = new File(Environment.getExternalStorageDirectory() + "/DCIM/" + getString(R.string.app_name))
                .listFiles(new CropImageFileFilter(this));
        savedDialog = showCutOuts(this, files, savedImages, this);
    }

    /**
     * Shows the cut-outs in the crop folder's order in a grid dialog, each added to items, or a
     * toast when there are none.
     */
    static Dialog showCutOuts(Activity activity, File[] files, ArrayList<SavedImageItem> items,
                              AdapterView.OnItemClickListener listener) {
        // A null array from listFiles and an empty match both end here, and the caller then holds
        // a null dialog.
        if (files == null || files.length == 0) {
            Toast.makeText(activity, "No cut-outs yet", Toast.LENGTH_SHORT).show();
            return null;
        }
        // Sorting before items are filled keeps items, the adapter and the grid in one order, so a
        // tapped position is also an index into items.
        Arrays.sort(files, new CropImageDateComparator(activity));
        for (File file : files) {
            // Items are appended, so callers pass an empty list.
            items.add(new SavedImageItem(file.getName(), file.getAbsolutePath()));
        }
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(R.layout.class_grid_dialog);
        GridView grid = (GridView) dialog.findViewById(R.id.gridDialog);
        grid.setAdapter(new ImageGridAdapter(activity, R.layout.class_grid_view, items));
        grid.setOnItemClickListener(listener);
        dialog.show();
        return dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Decodes the cut-out at full size from its stored path.
        Bitmap cutOut = BitmapFactory.decodeFile(savedImages.get(position).getPath());
        cropView.addDrawable(getApplicationContext(), new BitmapDrawable(getResources(), cutOut),
                AdStateChecker.screenWidth / 2, AdStateChecker.screenHeight / 2);
        // Dismisses the dialog that showSavedDialog stored, so one cut-out is added per opening.
        savedDialog.dismiss();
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
        textGrid1 = (GridView) fontDialog.findViewById(R.id.gridText1);
        textGrid2 = (GridView) fontDialog.findViewById(R.id.gridText2);
        textGrid3 = (GridView) fontDialog.findViewById(R.id.gridText3);
        textLayout3 = (LinearLayout) fontDialog.findViewById(R.id.linearText3);
        mode = 1;
        textBgColor = Color.TRANSPARENT;

        keyboardIcon.setOnClickListener(new PortraitKeyboardClick(this));
        fontIcon.setOnClickListener(new PortraitTextTabClick(this));
        colorIcon.setOnClickListener(new PortraitColorTabClick(this));
        colorBgIcon.setOnClickListener(new PortraitColorBgTabClick(this));
        alignIcon.setOnClickListener(new PortraitAlignClick(this));
        doneIcon.setOnClickListener(new PortraitAddTextClick(this));
        ((SeekBar) fontDialog.findViewById(R.id.seekTextOpacity)).setOnSeekBarChangeListener(new PortraitSeekBarListener(this));
        fontDialog.findViewById(R.id.btnTextColorPicker).setOnClickListener(this);
        fontDialog.findViewById(R.id.btnTextBgPicker).setOnClickListener(this);
        // Runs the font icon's listener, so the dialog opens on the font tab.
        fontIcon.performClick();
        fontDialog.show();
    }

    /**
     * The custom colour buttons of the text dialog.
     */
    @Override
    public void onClick(View view) {
        // Only the two picker buttons are registered with this listener, so any other view here is
        // the background picker.
        if (view.getId() == R.id.btnTextColorPicker) {
            new AmbilWarnaDialog(this, textEditor.getCurrentTextColor(), false, new PortraitColorPickerListener(this)).show();
        } else {
            // The picker starts from an opaque colour: TRANSPARENT (0x00000000) becomes
            // 0xFF000000, opaque black.
            new AmbilWarnaDialog(this, textBgColor | 0xFF000000, false, new PortraitBackgroundColorListener(this)).show();
        }
    }

    static void hideKeyboard(Context context, EditText editText) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the soft keyboard for the window the editor belongs to; flag 0 adds no extra hide
        // conditions.
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    /**
     * The view as drawn, or null before it has a size.
     */
    static Bitmap captureView(View view) {
        // Bitmap.createBitmap rejects a zero width or height, so a view that has not been measured
        // yields null instead.
        if (view.getWidth() == 0 || view.getHeight() == 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        // Draws the view and its children into the bitmap at the view's own size and origin.
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * The background with its items.
     */
    Bitmap captureSaveLayout() {
        // Null until relativeSaveLayout has been laid out.
        return captureView(findViewById(R.id.relativeSaveLayout));
    }

    void saveBitmap(Bitmap bitmap) {
        File dir = new File(Environment.getExternalStorageDirectory() + "/DCIM/" + getString(R.string.app_name) + "/saved");
        dir.mkdirs();
        // Set before the write, as <app_name>_<millis>, so it has already changed even when saving
        // fails.
        AdStateChecker.fileName = getString(R.string.app_name) + "_" + System.currentTimeMillis();
        File file = new File(dir, AdStateChecker.fileName + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            Toast.makeText(this, "Saving Failed", Toast.LENGTH_SHORT).show();
            return;
        }
        // The absolute path is recorded only after a successful write, just before the share
        // screen starts.
        AdStateChecker.imagePath = file.getAbsolutePath();
        startActivity(new Intent(this, Act_Share_Image.class));
    }
}
