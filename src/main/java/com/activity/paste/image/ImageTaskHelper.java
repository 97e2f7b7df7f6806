/*
 * Shows the sticker drawable ids in a dialog grid and, on a tap, adds the chosen sticker to the
 * sorter view of the activity that opened the dialog. showStickerDialog builds the dialog and this
 * adapter, and each tap goes through GridCellAdapter's click handling to pick.
 */
package com.activity.paste.image;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import com.activity.save.image.AdStateChecker;
import com.library.sorter.view.PhotoSorterView;

import quanerel.Auto.Cut.Paste.Photo.Background.Removal.CutOutBackground.R;
import quanerel.Auto.Cut.Paste.Photo.Background.Removal.CutOutBackground.StickerResources;

/**
 * The stickers; a tap adds that sticker to the paste screen's sorter view.
 */
class ImageTaskHelper extends GridCellAdapter<Integer> {
    final Activity activity;

    ImageTaskHelper(Activity context, int layoutId, Integer[] stickers, Activity activity) {
        super(context, layoutId, stickers);
        this.activity = activity;
    }

    /**
     * The sticker dialog of either paste screen.
     */
    static void showStickerDialog(Activity activity) {
        Dialog stickerDialog = new Dialog(activity);
        // The grid can only be found after the content view is set, because gridDialog lives
        // inside class_grid_dialog.
        stickerDialog.setContentView(R.layout.class_grid_dialog);
        ((GridView) stickerDialog.findViewById(R.id.gridDialog)).setAdapter(
                new ImageTaskHelper(activity, R.layout.class_sticker, StickerResources.stickers, activity));
        stickerDialog.show();
    }

    @Override
    void show(View cell, Integer sticker) {
        ((ImageView) cell).setImageResource(sticker);
    }

    @Override
    void pick(Integer sticker) {
        PhotoSorterView sorter = (PhotoSorterView) activity.findViewById(R.id.sorterView);
        // The sticker is centred at half the screen size from AdStateChecker, e.g. (540, 960) on a
        // 1080 by 1920 screen; integer division drops the half pixel on odd sizes.
        sorter.addDrawable(activity.getApplicationContext(), activity.getResources().getDrawable(sticker, null),
                AdStateChecker.screenWidth / 2, AdStateChecker.screenHeight / 2);
    }
}
