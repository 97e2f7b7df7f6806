package com.activity.save.image;

/**
 * One saved picture in a list: its date label and its file path.
 */
public class SavedImageItem {
    private final String title;
    private final String path;

    public SavedImageItem(String title, String path) {
        this.title = title;
        this.path = path;
    }

    public String getTitle() {
        return title;
    }

    public String getPath() {
        return path;
    }
}
