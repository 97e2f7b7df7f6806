package com.activity.paste.image;

import android.view.View;

class PortraitCloseOptionsClick implements View.OnClickListener {
    final Act_Paste_Crop_Image_Portrait portrait;

    PortraitCloseOptionsClick(Act_Paste_Crop_Image_Portrait portrait) {
        this.portrait = portrait;
    }

    @Override
    public void onClick(View v) {
        // 8 is View.GONE. The background panel is hidden before the saved-images dialog opens.
        this.portrait.backgroundScroll.setVisibility(8);
        this.portrait.showSavedDialog();
    }
}
