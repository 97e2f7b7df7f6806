/*
 * Forwards each click on the view it is attached to straight to the activity's
 * toggleBackgroundPanel, with no other work.
 */
package com.activity.paste.image;

import android.view.View;

class BackgroundPanelClickListener implements View.OnClickListener {
    final Act_Paste_Crop_Image_Landscape activity;

    BackgroundPanelClickListener(Act_Paste_Crop_Image_Landscape activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.toggleBackgroundPanel();
    }
}
