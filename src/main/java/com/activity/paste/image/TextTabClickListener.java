/*
 * Switches the text panel to the font tab. It highlights fontIcon, closes the keyboard, leaves
 * textGridOne as the only visible grid, and fills it with a FontAdapter over the activity's
 * fontPaths.
 */
package com.activity.paste.image;

import android.view.View;

import quanerel.Auto.Cut.Paste.Photo.Background.Removal.CutOutBackground.R;

class TextTabClickListener implements View.OnClickListener {
    final Act_Paste_Crop_Image_Landscape activity;

    TextTabClickListener(Act_Paste_Crop_Image_Landscape activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Six-icon highlight: fontIcon gets text_color and the other five get btn_text_dummy2.
        activity.keyboardIcon.setBackgroundResource(R.drawable.btn_text_dummy2);
        activity.fontIcon.setBackgroundResource(R.color.text_color);
        activity.colorIcon.setBackgroundResource(R.drawable.btn_text_dummy2);
        activity.colorBgIcon.setBackgroundResource(R.drawable.btn_text_dummy2);
        activity.alignIcon.setBackgroundResource(R.drawable.btn_text_dummy2);
        activity.doneIcon.setBackgroundResource(R.drawable.btn_text_dummy2);

        Act_Paste_Crop_Image_Landscape.hideKeyboard(activity, activity.textEditor);

        // The visibility set here mirrors StickerTabClickListener with the roles of textGridOne
        // and textGridTwo swapped.
        activity.textGridOne.setVisibility(View.VISIBLE);
        activity.textGridTwo.setVisibility(View.GONE);
        activity.textGridThree.setVisibility(View.GONE);
        activity.textLinearThree.setVisibility(View.GONE);

        // A fresh adapter is built on each click and replaces the previous fontAdapter.
        activity.fontAdapter = new FontAdapter(activity, R.layout.class_text_grid_view, activity.fontPaths, activity);
        activity.textGridOne.setAdapter(activity.fontAdapter);
    }
}
