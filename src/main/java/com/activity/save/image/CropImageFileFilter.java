package com.activity.save.image;

import android.app.Activity;

import java.io.File;
import java.io.FileFilter;

/**
 * Accepts regular PNG files only, so the saved/ folder inside the crop folder is not listed.
 */
public class CropImageFileFilter implements FileFilter {
    final Activity activity;

    public CropImageFileFilter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public boolean accept(File file) {
        return file.isFile() && file.getName().toLowerCase().endsWith(".png");
    }
}
