/*
 * Picks an unused file name, draws layerLayout1 and its layers into a bitmap, passes the bitmap to
 * the activity's saveImage, and then shows the interstitial whether or not the save worked.
 */
package com.activity.blender;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import com.activity.save.image.AdStateChecker;

import java.io.File;

import quanerel.Auto.Cut.Paste.Photo.Background.Removal.CutOutBackground.R;

/**
 * Captures the blend and saves it under a fresh name, then shows the interstitial.
 */
class SaveClickListener implements View.OnClickListener {
    final Act_Blender activity;

    SaveClickListener(Act_Blender activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        File dir = new File(Environment.getExternalStorageDirectory() + "/DCIM/"
                + activity.getString(R.string.app_name) + "/saved");
        String name = "Blend_" + System.currentTimeMillis();
        // The chosen name is published through the static AdStateChecker.savedImageName.
        AdStateChecker.savedImageName = name;
        // Suffixes are tried until no PNG of that name exists: if Blend_5000.png and
        // Blend_5000_1.png are present, the name becomes Blend_5000_2.
        for (int n = 1; new File(dir, AdStateChecker.savedImageName + ".png").exists(); n++) {
            AdStateChecker.savedImageName = name + "_" + n;
        }
        // The layout must already be laid out, because Bitmap.createBitmap rejects a zero width or
        // height.
        Bitmap picture = Bitmap.createBitmap(activity.layerLayout1.getWidth(),
                activity.layerLayout1.getHeight(), Bitmap.Config.ARGB_8888);
        activity.layerLayout1.draw(new Canvas(picture));
        if (activity.saveImage("", 100, picture)) {
            Toast.makeText(activity, "Saved in your Creations", Toast.LENGTH_SHORT).show();
        }
        activity.showAd();
        if (Act_Blender.prefs.getInt("tut", 9) == 7) {
            // Step 7 goes straight to 9, the same value an unset step reads as, and no step check
            // in these listeners acts on 9.
            Act_Blender.nextTutorialStep(9, Act_Blender.doneLabel, null, null);
        }
    }
}
