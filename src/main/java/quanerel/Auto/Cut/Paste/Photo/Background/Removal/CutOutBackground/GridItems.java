package quanerel.Auto.Cut.Paste.Photo.Background.Removal.CutOutBackground;

/**
 * The colours of the text-colour and text-background grids.
 */
public class GridItems {
	public static Integer[] items = {0xFFFFFFFF, 0xFF000000, 0xFFE53935, 0xFFFB8C00, 0xFFFDD835,
			0xFF43A047, 0xFF1E88E5, 0xFF8E24AA, 0xFF6D4C41, 0xFF9E9E9E};
}
