/*
 * Modal progress overlay: a translucent, untitled, non-cancelable dialog whose layout holds an
 * animated image and an optional message. The constructor builds everything once. show starts the
 * frame animation and displays the dialog, and dismiss stops the animation and closes it, so the
 * same instance can be shown again.
 */
package com.activity.save.image;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import quanerel.Auto.Cut.Paste.Photo.Background.Removal.CutOutBackground.R;

public class LoaderDialog {
    private Dialog dialog;
    private ImageView imageView;
    private TextView textView;
    private AnimationDrawable animation;
    private Context context;

    /**
     * context must be an Activity, since initView casts it to get a layout inflater; any other
     * Context throws ClassCastException.
     */
    public LoaderDialog(Context context) {
        this.context = context;
        this.initView();
    }

    @SuppressLint("InflateParams")
    private void initView() {
        this.dialog = new Dialog(this.context, android.R.style.Theme_Translucent);
        this.dialog.getWindow().setLayout(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        // requestWindowFeature must come before setContentView; Android rejects it once content
        // has been set.
        this.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.dialog.setContentView(((Activity) context).getLayoutInflater().inflate(R.layout.class_loader_2, null));
        // Back presses and outside taps cannot close it, so dismiss must be called.
        this.dialog.setCancelable(false);

        this.imageView = (ImageView) this.dialog.findViewById(R.id.imgProgress);
        this.textView = (TextView) this.dialog.findViewById(R.id.txtProgress);

        // The imgProgress image in class_loader_2 must carry an AnimationDrawable, or this cast
        // throws.
        this.animation = (AnimationDrawable) this.imageView.getDrawable();
        // The callback lets each animation frame invalidate the ImageView so the new frame is
        // drawn.
        this.animation.setCallback(this.imageView);
        this.animation.setVisible(true, true);
    }

    public void show() {
        // The isShowing check stops a second call from restarting the animation or showing the
        // dialog twice.
        if (this.animation != null && !this.dialog.isShowing()) {
            this.animation.start();
            this.dialog.show();
        }
    }

    public void setMessage(String message) {
        if (this.textView != null) {
            // The text is made visible with each message set.
            this.textView.setVisibility(View.VISIBLE);
            this.textView.setText(message);
        }
    }

    public void dismiss() {
        if (this.animation != null) {
            // dismiss works even when the dialog is not showing.
            this.animation.stop();
        }
        this.dialog.dismiss();
    }
}
