/*
 * Opens a colour picker that starts at white and, on OK, fills a tiny bitmap with the chosen
 * colour, scales it to the screen and uses it as the background.
 */
package com.activity.blender;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.widget.RelativeLayout;

import yuku.ambilwarna.AmbilWarnaDialog;

/**
 * A plain colour background, picked with the colour picker.
 */
class ColorClickListener implements View.OnClickListener, AmbilWarnaDialog.OnAmbilWarnaListener {
    final Act_Blender activity;

    ColorClickListener(Act_Blender activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        new AmbilWarnaDialog(activity, Color.WHITE, false, this).show();
    }

    @Override
    public void onCancel(AmbilWarnaDialog dialog) {
    }

    @Override
    public void onOk(AmbilWarnaDialog dialog, int color) {
        // A 3 by 4 bitmap is enough for one flat colour; scaleToScreen decides the final size.
        Bitmap plain = Bitmap.createBitmap(3, 4, Bitmap.Config.ARGB_8888);
        plain.eraseColor(color);
        plain = activity.scaleToScreen(plain);
        activity.imageView.setImageBitmap(plain);
        // layerLayout1 takes the scaled bitmap's exact size, so the layer area matches the new
        // background.
        activity.layerLayout1.setLayoutParams(new RelativeLayout.LayoutParams(plain.getWidth(), plain.getHeight()));
        activity.onBackgroundChosen();
    }
}
