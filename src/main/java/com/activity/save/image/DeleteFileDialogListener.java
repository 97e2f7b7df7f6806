/*
 * Dialog button handler that deletes the file at the static AdStateChecker.selectedImagePath, asks
 * the media scanner to refresh, and reports the result in a toast. It then closes the dialog,
 * starts Act_Slash and finishes the current screen.
 */
package com.activity.save.image;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.widget.Toast;

import java.io.File;

import quanerel.Auto.Cut.Paste.Photo.Background.Removal.CutOutBackground.Act_Slash;

class DeleteFileDialogListener implements DialogInterface.OnClickListener {
    final SavedCropItemClickListener holder;

    DeleteFileDialogListener(SavedCropItemClickListener holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            File file = new File(AdStateChecker.selectedImagePath);

            // isFile is false for a missing path or a directory. Then nothing is deleted and no
            // toast appears, but the dialog still closes and the screen still switches.
            if (file.isFile()) {
                boolean deleted = file.delete();

                // Above JELLY_BEAN_MR2 (API 18), that is API 19 and later, only the deleted file
                // is rescanned so galleries drop it.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR2) {
                    holder.activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                            Uri.fromFile(file)));
                }

                // Below KITKAT (API 19), a media-mounted broadcast for the whole external storage
                // root triggers a full rescan. The two conditions never overlap: API 18 and lower
                // take only this branch, and API 19 and higher take only the first.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                    holder.activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.parse(
                            "file://" + Environment.getExternalStorageDirectory())));
                }

                // deleted comes from File.delete, so a failed delete still sends the broadcast but
                // shows the "not deleted" message.
                Toast.makeText(holder.activity, deleted ? "Creation deleted." : "Creation not deleted.",
                        Toast.LENGTH_SHORT).show();
            }
            dialog.cancel();
            // Act_Slash is started whether or not a file was found.
            Intent intent = new Intent(holder.activity, Act_Slash.class);
            holder.activity.startActivity(intent);
            holder.activity.finish();
        } catch (Exception e) {
        }
    }
}
