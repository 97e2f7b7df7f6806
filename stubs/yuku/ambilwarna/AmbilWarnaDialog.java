/*
 * Stand-in for the AmbilWarna colour picker, which no registry here serves. A small working
 * picker written from the app's calls: hue, saturation, value (and alpha when asked for) bars
 * over a preview; OK hands the colour to onOk, Cancel calls onCancel.
 */
package yuku.ambilwarna;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;

public class AmbilWarnaDialog implements SeekBar.OnSeekBarChangeListener {
    public interface OnAmbilWarnaListener {
        void onCancel(AmbilWarnaDialog dialog);

        void onOk(AmbilWarnaDialog dialog, int color);
    }

    final AlertDialog dialog;
    private final View preview;
    private final SeekBar hue, saturation, value, alpha;

    public AmbilWarnaDialog(Context context, int color, boolean supportsAlpha,
                            final OnAmbilWarnaListener listener) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        preview = new View(context);
        layout.addView(preview, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 120));
        // The library's own dialog picks hue on a strip and saturation and value on a square by
        // touch, while this stub uses seek bars instead.
        hue = addBar(context, layout, 360, Math.round(hsv[0]));
        saturation = addBar(context, layout, 100, Math.round(hsv[1] * 100));
        value = addBar(context, layout, 100, Math.round(hsv[2] * 100));
        // Without the alpha bar the colour handed on is opaque.
        alpha = addBar(context, layout, 255, supportsAlpha ? Color.alpha(color) : 255);
        alpha.setVisibility(supportsAlpha ? View.VISIBLE : View.GONE);
        onProgressChanged(null, 0, false);
        dialog = new AlertDialog.Builder(context).setView(layout)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface d, int which) {
                        listener.onOk(AmbilWarnaDialog.this, getColor());
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface d, int which) {
                        listener.onCancel(AmbilWarnaDialog.this);
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    public void onCancel(DialogInterface d) {
                        listener.onCancel(AmbilWarnaDialog.this);
                    }
                }).create();
    }

    private SeekBar addBar(Context context, LinearLayout layout, int max, int progress) {
        SeekBar bar = new SeekBar(context);
        bar.setMax(max);
        bar.setProgress(progress);
        bar.setOnSeekBarChangeListener(this);
        layout.addView(bar);
        return bar;
    }

    /**
     * The colour is rebuilt from whole-number bar positions, so hue moves in whole degrees and
     * saturation and value in hundredths; bars at 120, 50 and 100 give hue 120, saturation 0.5 and
     * value 1.0.
     */
    int getColor() {
        float[] hsv = {hue.getProgress(), saturation.getProgress() / 100f, value.getProgress() / 100f};
        return Color.HSVToColor(alpha.getProgress(), hsv);
    }

    public void show() {
        dialog.show();
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (preview != null && alpha != null) {
            preview.setBackgroundColor(getColor());
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
