/*
 * Sorts files by their last-modified timestamps.
 */
package com.activity.save.image;

import android.app.Activity;

import java.io.File;
import java.util.Comparator;

/**
 * Newest file first.
 */
public class CropImageDateComparator implements Comparator<File> {
    final Activity activity;

    public CropImageDateComparator(Activity activity) {
        this.activity = activity;
    }

    @Override
    public int compare(File first, File second) {
        // The arguments are swapped so a larger lastModified sorts first; Long.compare also avoids
        // the overflow that subtracting the times could cause.
        return Long.compare(second.lastModified(), first.lastModified());
    }
}
