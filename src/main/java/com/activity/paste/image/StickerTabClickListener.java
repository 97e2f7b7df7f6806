/*
 * Switches the text panel to the sticker grid. It highlights one tab icon, closes the keyboard,
 * leaves textGridTwo as the only visible grid, and fills it with every entry in
 * StickerResources.stickers through an ImageTaskHelper adapter.
 */
package com.activity.paste.image;

import android.view.View;

import quanerel.Auto.Cut.Paste.Photo.Background.Removal.CutOutBackground.R;
import quanerel.Auto.Cut.Paste.Photo.Background.Removal.CutOutBackground.StickerResources;

class StickerTabClickListener implements View.OnClickListener {
    final Act_Paste_Crop_Image_Landscape activity;

    StickerTabClickListener(Act_Paste_Crop_Image_Landscape activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // This handler marks colorIcon as the active slot with text_color, following the same
        // six-icon pattern as the other tab handlers.
        activity.keyboardIcon.setBackgroundResource(R.drawable.btn_text_dummy2);
        activity.fontIcon.setBackgroundResource(R.drawable.btn_text_dummy2);
        activity.colorIcon.setBackgroundResource(R.color.text_color);
        activity.colorBgIcon.setBackgroundResource(R.drawable.btn_text_dummy2);
        activity.alignIcon.setBackgroundResource(R.drawable.btn_text_dummy2);
        activity.doneIcon.setBackgroundResource(R.drawable.btn_text_dummy2);

        // Closes any open soft keyboard before the grids are swapped.
        Act_Paste_Crop_Image_Landscape.hideKeyboard(activity, activity.textEditor);

        // One of the three grids is left visible and textLinearThree is hidden too, so coming from
        // any other tab leaves no earlier panel showing.
        activity.textGridOne.setVisibility(View.GONE);
        activity.textGridTwo.setVisibility(View.VISIBLE);
        activity.textGridThree.setVisibility(View.GONE);
        activity.textLinearThree.setVisibility(View.GONE);

        // A new adapter is built from the full StickerResources.stickers list on every click. It
        // replaces any earlier stickerAdapter.
        activity.stickerAdapter = new ImageTaskHelper(activity, R.layout.class_sticker, StickerResources.stickers, activity);
        activity.textGridTwo.setAdapter(activity.stickerAdapter);
    }
}
