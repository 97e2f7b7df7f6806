/*
 * Seek bar listener that uses the bar's progress as the alpha of the text editor background while
 * keeping the red, green and blue of textBgColor; only progress changes act.
 */
package com.activity.paste.image;

import android.graphics.Color;
import android.widget.SeekBar;

class PortraitSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final Act_Paste_Crop_Image_Portrait portrait;

    PortraitSeekBarListener(Act_Paste_Crop_Image_Portrait portrait) {
        this.portrait = portrait;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Example: textBgColor 0xFFFF0000 with progress 128 gives 0x80FF0000, a half-transparent
        // red; progress 0 makes the background fully transparent.
        this.portrait.textEditor.setBackgroundColor(Color.argb(progress, Color.red(this.portrait.textBgColor), Color.green(this.portrait.textBgColor), Color.blue(this.portrait.textBgColor)));
    }
}
