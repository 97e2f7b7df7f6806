package quanerel.Auto.Cut.Paste.Photo.Background.Removal.CutOutBackground;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.preference.PreferenceManager;


import com.activity.save.image.AdStateChecker;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SlashTest {
    @Test
    public void startSetsScreenSizeLoaderAndFirstRunTutorialOnce() {
        Act_Slash slash = TestSupport.start();
        assertTrue(AdStateChecker.screenWidth > 0 && AdStateChecker.screenHeight > 0);
        assertTrue(ImageLoader.getInstance().isInited());
        android.content.SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(slash);
        assertEquals(0, prefs.getInt("tut", 9));
        prefs.edit().putInt("tut", 9).commit();
        TestSupport.start();
        assertEquals(9, prefs.getInt("tut", 9));
    }
}
