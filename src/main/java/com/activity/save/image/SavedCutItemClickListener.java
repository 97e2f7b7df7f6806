/*
 * Opens the tapped saved image in Act_Show_Image. The path is stored in the static
 * AdStateChecker.selectedImagePath, where the delete and edit dialog handlers read it, and is also
 * passed as the imgPath extra.
 */
package com.activity.save.image;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import quanerel.Auto.Cut.Paste.Photo.Background.Removal.CutOutBackground.Act_Show_Image;

class SavedCutItemClickListener implements AdapterView.OnItemClickListener {
    final Act_Saved_Cut_Image activity;

    SavedCutItemClickListener(Act_Saved_Cut_Image activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(activity, Act_Show_Image.class);
        // position indexes activity.images directly; this matches the grid because the adapter was
        // built on, or last given, that same list.
        AdStateChecker.selectedImagePath = ((SavedImageItem) activity.images.get(position)).getPath();
        intent.putExtra("imgPath", ((SavedImageItem) activity.images.get(position)).getPath());
        activity.startActivity(intent);
    }
}
