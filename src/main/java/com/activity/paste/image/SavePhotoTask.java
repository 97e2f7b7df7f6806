/*
 * Background task that saves a bitmap for the landscape activity. onPreExecute shows a loader
 * dialog, doInBackground crops away border pixels of value 0, builds a file name from app_name and
 * the current milliseconds and calls landscape.saveImage, and onPostExecute dismisses the loader
 * and, on success, stores share preferences, opens Act_Share_Image and shows an interstitial. The
 * file name reaches the result step through the static AdStateChecker.fileName, and the outcome
 * through the succeeded field.
 */
package com.activity.paste.image;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Environment;
import android.widget.Toast;

import com.activity.save.image.AdStateChecker;
import com.activity.save.image.LoaderDialog;

import java.util.Calendar;

import quanerel.Auto.Cut.Paste.Photo.Background.Removal.CutOutBackground.Act_Eraser;
import quanerel.Auto.Cut.Paste.Photo.Background.Removal.CutOutBackground.Act_Share_Image;
import quanerel.Auto.Cut.Paste.Photo.Background.Removal.CutOutBackground.R;

public class SavePhotoTask extends AsyncTask<Void, Integer, Void> {
    private Bitmap bitmap;
    private Context context;
    private int height;
    final Act_Paste_Crop_Image_Landscape landscape;
    /**
     * Written in the background step and read in onPostExecute; it stays false when the width or
     * height is zero.
     */
    private boolean succeeded;
    private int width;

    public SavePhotoTask(Act_Paste_Crop_Image_Landscape landscape, Context context, Bitmap bitmap) {
        this.landscape = landscape;
        this.context = context;
        // Size is read in the constructor, so a null bitmap fails here on the calling thread
        // rather than in the background.
        this.width = bitmap.getWidth();
        this.height = bitmap.getHeight();
        this.bitmap = bitmap;
    }

    // Crops the bitmap to the bounds of its non-transparent pixels
    private Bitmap trimTransparent(Bitmap bitmap) {
        int imgHeight = bitmap.getHeight();
        int imgWidth = bitmap.getWidth();
        // The maxima start at 0 and the minima at the full size, so the first non-zero pixel sets
        // all four bounds.
        int maxX = 0;
        int maxY = 0;
        int minX = imgWidth;
        int minY = imgHeight;
        for (int x = 0; x < bitmap.getWidth(); x++) {
            for (int y = 0; y < bitmap.getHeight(); y++) {
                // Only a pixel whose whole ARGB value is 0 counts as empty; any other value, even
                // one with zero alpha, widens the bounds. The scan calls getPixel once per pixel,
                // so its cost grows with width times height.
                if (bitmap.getPixel(x, y) != 0) {
                    if (minX > x) {
                        minX = x;
                    }
                    if (minY > y) {
                        minY = y;
                    }
                    if (maxX < x) {
                        maxX = x;
                    }
                    if (maxY < y) {
                        maxY = y;
                    }
                }
            }
        }
        // Example: opaque pixels spanning x 10..50 and y 5..40 give a crop at (10, 5) of size 41 x
        // 36.
        int newWidth = maxX - minX + 1;
        int newHeight = maxY - minY + 1;
        // With no opaque pixel the width is not positive and the bitmap is returned uncropped.
        if (newWidth > 0 && newHeight > 0) {
            bitmap = Bitmap.createBitmap(bitmap, minX, minY, newWidth, newHeight);
        }
        return bitmap;
    }

    /**
     * Called from doInBackground, so it runs off the UI thread; a bitmap with zero width or height
     * is neither trimmed nor saved, leaving succeeded false.
     */
    protected Void saveImage(Void... params) {
        if (this.width != 0 && this.height != 0) {
            this.bitmap = trimTransparent(this.bitmap);
            // The name is stored in a static field because finishSave later builds the saved path
            // and the "path" preference from it.
            AdStateChecker.fileName = this.context.getString(R.string.app_name) + "_" + Calendar.getInstance().getTimeInMillis();
            // The boolean from landscape.saveImage decides which branch finishSave takes.
            this.succeeded = this.landscape.saveImage("", 100, this.bitmap);
        }
        return null;
    }

    /**
     * Called from onPostExecute on the UI thread; the loader dialog is dismissed first in both
     * outcomes.
     */
    protected void finishSave(Void result) {
        if (this.landscape.loaderDialog != null) {
            this.landscape.loaderDialog.dismiss();
        }
        if (this.succeeded) {
            Toast.makeText(this.context, "Saving photo in your Creations", Toast.LENGTH_SHORT).show();
            // putInt and putString only stage values; the commit below writes them before the
            // share screen is started.
            this.landscape.prefsEditor.putInt("sharecollage", 2);
            // imagePath is built from the app_name folder, while the "path" preference below uses
            // Act_Eraser.folderName.
            AdStateChecker.imagePath = Environment.getExternalStorageDirectory() + "/DCIM/" + this.landscape.getApplicationContext().getResources().getString(R.string.app_name) + "/saved/" + AdStateChecker.fileName + ".png";
            this.landscape.prefsEditor.putString("path", Environment.getExternalStorageDirectory() + "/dcim/" + Act_Eraser.folderName + "/" + AdStateChecker.fileName + ".png");
            this.landscape.prefsEditor.commit();
            // Act_Share_Image is started only after the preferences are committed, and the
            // interstitial is requested right after.
            this.context.startActivity(new Intent(this.context, Act_Share_Image.class));
            this.landscape.showInterstitial();
        } else {
            Toast.makeText(this.context, "Saving Failed", Toast.LENGTH_SHORT).show();
        }
        super.onPostExecute(result);
    }

    @Override
    protected Void doInBackground(Void... params) {
        return saveImage(params);
    }

    @Override
    protected void onPostExecute(Void result) {
        finishSave(result);
    }

    @Override
    protected void onPreExecute() {
        // The dialog is stored on the activity so that finishSave can dismiss it when saving ends.
        this.landscape.loaderDialog = new LoaderDialog(this.landscape);
        this.landscape.loaderDialog.setMessage("Saving Photo...");
        this.landscape.loaderDialog.show();
        super.onPreExecute();
    }
}
