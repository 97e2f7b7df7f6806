/*
 * Ad listener for the portrait activity that starts loading the next interstitial as soon as the
 * current ad is closed.
 */
package com.activity.paste.image;

import com.google.android.gms.ads.AdListener;

class PortraitAdListener extends AdListener {
    final Act_Paste_Crop_Image_Portrait portrait;

    PortraitAdListener(Act_Paste_Crop_Image_Portrait portrait) {
        this.portrait = portrait;
    }

    @Override
    public void onAdClosed() {
        this.portrait.loadInterstitial();
    }
}
