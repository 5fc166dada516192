// Robolectric's wallpaper shadow names this class, which android-all 15 lacks; without it
// WallpaperManager cannot load under Robolectric. Nothing uses it beyond that.
package android.app.wallpaper;

/**
 * Kept empty, because only the class name has to resolve.
 */
public class WallpaperDescription {
}
