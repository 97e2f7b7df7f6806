/*
 * Starts the camera with request code 4 and asks it to write the photo to blender_camera.jpg in
 * external storage.
 */
package com.activity.blender;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import java.io.File;

/**
 * Takes a background photo into a file whose Uri is kept in galleryUri (request 4).
 */
class CameraClickListener implements View.OnClickListener {
    final Act_Blender activity;

    CameraClickListener(Act_Blender activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Kept on the activity so the photo file can be found once the capture returns; every
        // capture reuses the same file name.
        activity.galleryUri = Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "blender_camera.jpg"));
        Intent capture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        capture.putExtra(MediaStore.EXTRA_OUTPUT, activity.galleryUri);
        activity.startActivityForResult(capture, 4);
    }
}
