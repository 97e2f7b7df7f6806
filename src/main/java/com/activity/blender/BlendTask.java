package com.activity.blender;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.ImageView;

/**
 * Rebuilds the selected layer's soft mask at the current blurRadius off the UI thread.
 */
@SuppressWarnings("deprecation")
class BlendTask extends AsyncTask<Void, Void, Bitmap> {
    final Act_Blender activity;
    final Bitmap bitmap;
    private final int radius;
    private final ImageView maskView;

    BlendTask(Act_Blender activity, Context context, Bitmap bitmap) {
        this.activity = activity;
        this.bitmap = bitmap;
        // The mask must keep an inside: the radius stays under a third of the shorter side.
        this.radius = Math.max(1, Math.min(activity.blurRadius,
                Math.min(bitmap.getWidth(), bitmap.getHeight()) / 3));
        this.maskView = LayerTouchListener.maskOf(activity.layerLayout2, activity.selectedIndex);
    }

    @Override
    protected Bitmap doInBackground(Void... params) {
        return activity.applyBlurMask(bitmap, radius);
    }

    @Override
    protected void onPostExecute(Bitmap mask) {
        if (maskView != null) {
            maskView.setImageBitmap(mask);
            maskView.setContentDescription("" + radius);
        }
    }
}
