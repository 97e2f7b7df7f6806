package com.activity.paste.image;

import android.graphics.Color;
import android.widget.SeekBar;

class PortraitSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final Act_Paste_Crop_Image_Portrait portrait;

    PortraitSeekBarListener(Act_Paste_Crop_Image_Portrait portrait) {
        this.portrait = portrait;
    }

    @Override
    public void onStopTrackingTouch(SeekBar arg0) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar arg0) {
    }

    @Override
    public void onProgressChanged(SeekBar arg0, int arg1, boolean arg2) {
        // Progress becomes the alpha channel (0 transparent, 255 opaque). The RGB parts come from
        // textBgColor, so only opacity changes.
        this.portrait.textEditor.setBackgroundColor(Color.argb(arg1, Color.red(this.portrait.textBgColor), Color.green(this.portrait.textBgColor), Color.blue(this.portrait.textBgColor)));
    }
}
