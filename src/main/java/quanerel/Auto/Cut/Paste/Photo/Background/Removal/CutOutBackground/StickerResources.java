/*
 * Ids of three sticker drawables, kept in this fixed order.
 */
package quanerel.Auto.Cut.Paste.Photo.Background.Removal.CutOutBackground;

/**
 * The sticker drawables.
 */
public class StickerResources {
	public static Integer[] stickers = {R.drawable.sticker_1, R.drawable.sticker_2, R.drawable.sticker_3};
}
