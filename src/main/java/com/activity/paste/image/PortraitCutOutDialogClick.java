package com.activity.paste.image;

import android.view.View;

class PortraitCutOutDialogClick implements View.OnClickListener {
    final Act_Paste_Crop_Image_Portrait portrait;

    PortraitCutOutDialogClick(Act_Paste_Crop_Image_Portrait portrait) {
        this.portrait = portrait;
    }

    @Override
    public void onClick(View v) {
        // The background panel is hidden before the saved-images dialog opens.
        this.portrait.backgroundScroll.setVisibility(View.GONE);
        this.portrait.showSavedDialog();
    }
}
