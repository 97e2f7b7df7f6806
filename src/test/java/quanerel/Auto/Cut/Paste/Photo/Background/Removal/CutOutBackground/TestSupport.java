/*
 * Helpers shared by the tests. start() confirms through the package manager that the splash screen
 * is the launcher entry and then runs it through setup(). next() takes the intent a screen
 * started, checks its target class and builds that screen from it. idle() and waitFor() drive the
 * main looper. writePicture, external and picked build the file and result intent that stand for a
 * photo chosen by the user.
 */
package quanerel.Auto.Cut.Paste.Photo.Background.Removal.CutOutBackground;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts screens the way the app does and makes the pictures the tests use.
 */
public class TestSupport {
    public static Act_Slash start() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage("quanerel.Auto.Cut.Paste.Photo.Background.Removal.CutOutBackground");
        android.content.pm.ResolveInfo info = org.robolectric.RuntimeEnvironment.getApplication()
                .getPackageManager().resolveActivity(launcher, 0);
        // A null ResolveInfo means no launcher activity matched in this package.
        if (info == null || !Act_Slash.class.getName().equals(info.activityInfo.name)) {
            throw new AssertionError("Act_Slash is not the launcher");
        }
        return Robolectric.buildActivity(Act_Slash.class).setup().get();
    }

    /**
     * Builds the activity that the last startActivity asked for, as the system would.
     */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        // Each call takes the next started intent off Robolectric's queue, so a second call sees a
        // later start or null.
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + type.getSimpleName() + " but got " + intent);
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Idles the main looper until the condition holds, for work done on other threads.
     */
    public static void waitFor(java.util.function.BooleanSupplier condition) throws InterruptedException {
        // Up to 500 rounds of 10 ms, about five seconds, with the looper idled each round so
        // posted results get applied.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            idle();
        }
        if (!condition.getAsBoolean()) {
            throw new AssertionError("timed out");
        }
    }

    /**
     * A PNG: left half red, right half blue, all opaque.
     */
    public static File writePicture(File file, int width, int height) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFFFF0000);
        // Columns from width / 2 to the last one are blue; for width 100 that is 50 to 99, and an
        // odd width gives blue the extra column.
        for (int x = width / 2; x < width; x++) {
            for (int y = 0; y < height; y++) {
                bitmap.setPixel(x, y, 0xFF0000FF);
            }
        }
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality of 100 has no effect and the exact colours survive
            // the file round trip.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    public static File external(String path) {
        return new File(Environment.getExternalStorageDirectory(), path);
    }

    public static Intent picked(File file) {
        return new Intent().setData(Uri.fromFile(file));
    }
}
