/*
 * Routes taps on the background-panel control to the portrait activity, which holds the panel's
 * state and logic.
 */
package com.activity.paste.image;

import android.view.View;

class PortraitBackgroundPanelClick implements View.OnClickListener {
    final Act_Paste_Crop_Image_Portrait portrait;

    PortraitBackgroundPanelClick(Act_Paste_Crop_Image_Portrait portrait) {
        this.portrait = portrait;
    }

    @Override
    public void onClick(View v) {
        // Each click calls toggleBackgroundPanel on the portrait activity.
        this.portrait.toggleBackgroundPanel();
    }
}
