/*
 * File-name filter that accepts only names ending in ".png", whatever their letter case; accept
 * never uses the landscape reference.
 */
package com.activity.paste.image;

import android.annotation.SuppressLint;

import java.io.File;
import java.io.FilenameFilter;

class PngFilenameFilter implements FilenameFilter {
    final Act_Paste_Crop_Image_Landscape landscape;

    PngFilenameFilter(Act_Paste_Crop_Image_Landscape landscape) {
        this.landscape = landscape;
    }

    @Override
    @SuppressLint({"DefaultLocale"})
    public boolean accept(File dir, String filename) {
        // Lower-casing first lets "PHOTO.PNG" match as well as "photo.png".
        return filename.toLowerCase().endsWith(".png");
    }
}
