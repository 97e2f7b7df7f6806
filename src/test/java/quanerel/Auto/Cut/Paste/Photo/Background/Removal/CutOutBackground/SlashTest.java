/*
 * Checks what starting the splash screen sets up: screen size, the image loader, and the "tut"
 * preference that is written only on the first run. Also checks that the ad checker depends on an
 * active network, and that the eraser screen then shows its header text in place of the banner.
 */
package quanerel.Auto.Cut.Paste.Photo.Background.Removal.CutOutBackground;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;

import android.preference.PreferenceManager;


import com.activity.save.image.AdStateChecker;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SlashTest {
    @Test
    public void startSetsScreenSizeLoaderAndFirstRunTutorialOnce() {
        Act_Slash slash = TestSupport.start();
        assertTrue(AdStateChecker.screenWidth > 0 && AdStateChecker.screenHeight > 0);
        assertTrue(ImageLoader.getInstance().isInited());
        android.content.SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(slash);
        // Default 9 in getInt separates a value stored by the first start (0) from an absent key.
        assertEquals(0, prefs.getInt("tut", 9));
        prefs.edit().putInt("tut", 9).commit();
        // A second start with 9 already stored leaves it at 9, so the first-run value is not
        // written again.
        TestSupport.start();
        assertEquals(9, prefs.getInt("tut", 9));
    }

    @Test
    public void bannerShowsOnlyWithANetwork() {
        Context app = RuntimeEnvironment.getApplication();
        assertTrue(AdStateChecker.isAdEnabled(app));
        // With no active network, ads are reported off; the eraser screen built afterwards hides
        // the banner and shows txtHeaders instead.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertFalse(AdStateChecker.isAdEnabled(app));
        Act_Eraser eraser = Robolectric.buildActivity(Act_Eraser.class).create().get();
        assertEquals(View.GONE, eraser.findViewById(R.id.bannerAds).getVisibility());
        assertEquals(View.VISIBLE, eraser.findViewById(R.id.txtHeaders).getVisibility());
    }
}
