/*
 * Decodes an image file, shrinks it to a maximum width while keeping its aspect ratio, and writes
 * it as a PNG, creating the destination's parent folders first.
 */
package com.activity.blender;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageResizer {
    /**
     * Writes src scaled down to at most width (aspect kept) to dest as PNG.
     */
    public static void resize(String src, String dest, int width) throws IOException {
        Bitmap bitmap = BitmapFactory.decodeFile(src);
        // A missing or non-image source throws IOException before anything is written.
        if (bitmap == null) {
            throw new IOException("Cannot decode " + src);
        }
        if (bitmap.getWidth() > width) {
            // Example: 2000x1000 to width 500 gives 500x250. A 5000x4 strip works out to 0, so its
            // height is held at 1. Images no wider than width keep their size.
            bitmap = Bitmap.createScaledBitmap(bitmap, width,
                    Math.max(1, bitmap.getHeight() * width / bitmap.getWidth()), true);
        }
        File destination = new File(dest);
        destination.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(destination)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
