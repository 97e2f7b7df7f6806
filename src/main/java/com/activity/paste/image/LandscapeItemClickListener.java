/*
 * Handles a tap in the saved-images list of the landscape activity. It reads the file at the
 * tapped position, adds it to photoSorter at the screen centre and closes savedDialog, passing the
 * path and bitmap through the static fields AdStateChecker.imagePath and Act_Eraser.resultBitmap.
 */
package com.activity.paste.image;

import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.AdapterView;

import com.activity.save.image.AdStateChecker;

import quanerel.Auto.Cut.Paste.Photo.Background.Removal.CutOutBackground.Act_Eraser;

class LandscapeItemClickListener implements AdapterView.OnItemClickListener {
    final Act_Paste_Crop_Image_Landscape landscape;

    LandscapeItemClickListener(Act_Paste_Crop_Image_Landscape landscape) {
        this.landscape = landscape;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The list position indexes savedImages directly, so the list must show files in the same
        // order as savedImages.
        AdStateChecker.imagePath = this.landscape.savedImages.get(position).getPath();
        Act_Eraser.resultBitmap = BitmapFactory.decodeFile(AdStateChecker.imagePath);
        // The drawable is placed at half the stored screen size, e.g. (540, 960) for a 1080 x 1920
        // screen.
        this.landscape.photoSorter.addDrawable(this.landscape.getApplicationContext(), new BitmapDrawable(this.landscape.getResources(), Act_Eraser.resultBitmap), AdStateChecker.screenWidth / 2, AdStateChecker.screenHeight / 2);
        // The dialog closes only after the image has been added.
        this.landscape.savedDialog.cancel();
    }
}
