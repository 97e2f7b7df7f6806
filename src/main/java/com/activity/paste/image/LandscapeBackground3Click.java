/*
 * Click handler that shows the big_bg_landscape_1_3 drawable in the backgroundImage view of the
 * landscape activity passed to its constructor.
 */
package com.activity.paste.image;

import android.view.View;

import quanerel.Auto.Cut.Paste.Photo.Background.Removal.CutOutBackground.R;

class LandscapeBackground3Click implements View.OnClickListener {
    final Act_Paste_Crop_Image_Landscape landscape;

    LandscapeBackground3Click(Act_Paste_Crop_Image_Landscape landscape) {
        this.landscape = landscape;
    }

    @Override
    public void onClick(View v) {
        // Each click replaces whatever background was shown before, so repeated clicks leave the
        // same image.
        this.landscape.backgroundImage.setImageResource(R.drawable.big_bg_landscape_1_3);
    }
}
