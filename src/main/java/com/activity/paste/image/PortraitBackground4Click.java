/*
 * Click handler that shows the big_bg_portrait_1_4 drawable in the backgroundImage view of the
 * portrait activity passed to its constructor.
 */
package com.activity.paste.image;

import android.view.View;

import quanerel.Auto.Cut.Paste.Photo.Background.Removal.CutOutBackground.R;

class PortraitBackground4Click implements View.OnClickListener {
    final Act_Paste_Crop_Image_Portrait portrait;

    PortraitBackground4Click(Act_Paste_Crop_Image_Portrait portrait) {
        this.portrait = portrait;
    }

    @Override
    public void onClick(View v) {
        // Each click replaces the image shown before, so repeated clicks leave the same
        // background.
        this.portrait.backgroundImage.setImageResource(R.drawable.big_bg_portrait_1_4);
    }
}
