/*
 * Loads the file at the path in the uri extra and mirrors it horizontally or vertically on each
 * tap. Done publishes the current bitmap through the static resultBitmap and finishes with
 * RESULT_OK. The caller must read resultBitmap once the result arrives, because no result intent
 * carries the image.
 */
package com.activity.blender;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import quanerel.Auto.Cut.Paste.Photo.Background.Removal.CutOutBackground.R;

/**
 * Shows the picture at the "uri" extra path, flips it, and hands the result back through
 * resultBitmap.
 */
public class FLipAct extends Activity implements View.OnClickListener {
    /**
     * Static, so it outlives this activity; it is set only on Done, so leaving any other way keeps
     * whatever value it held before.
     */
    public static Bitmap resultBitmap;
    private Bitmap bitmap;
    private ImageView imageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_flip);
        imageView = (ImageView) findViewById(R.id.imgFlip);
        bitmap = BitmapFactory.decodeFile(getIntent().getStringExtra("uri"));
        imageView.setImageBitmap(bitmap);
        findViewById(R.id.btnFlipHorizontal).setOnClickListener(this);
        findViewById(R.id.btnFlipVertical).setOnClickListener(this);
        findViewById(R.id.btnFlipDone).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btnFlipDone) {
            resultBitmap = bitmap;
            setResult(RESULT_OK);
            finish();
            return;
        }
        Matrix matrix = new Matrix();
        if (view.getId() == R.id.btnFlipHorizontal) {
            matrix.preScale(-1, 1);
        } else {
            matrix.preScale(1, -1);
        }
        // Each flip builds a new bitmap from the last one, so flips add up: two horizontal taps
        // bring back the first orientation. The false skips filtering, which a plain mirror does
        // not need.
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
        imageView.setImageBitmap(bitmap);
    }
}
