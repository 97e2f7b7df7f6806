package com.activity.blender;

import com.google.android.gms.ads.AdListener;

/**
 * Loads the next interstitial once one closes.
 */
class BlenderAdListener extends AdListener {
    final Act_Blender activity;

    BlenderAdListener(Act_Blender activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        activity.loadAd();
    }
}
