package com.activity.save.image;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Paths and sizes shared by the screens, and whether the banner is shown.
 */
public class AdStateChecker {
    /**
     * Under external storage; picked images are resized into it. PNG keeps a cut-out's
     * transparency.
     */
    public static String tempImagePath = "temp_image.png";
    public static String savedImageName = "blend";
    /**
     * Asset path of the header font.
     */
    public static String fontPath = "fonts/DejaVuSans-Bold.ttf";
    public static String selectedImagePath;
    public static String imagePath;
    public static String fileName;
    // Set by Act_Slash from the display.
    public static int screenWidth;
    public static int screenHeight;

    /**
     * The banner is shown only while the device has an active network connection.
     */
    @SuppressWarnings("deprecation")
    public static boolean isAdEnabled(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
