/*
 * Formats image URLs from a pattern that takes an id, a directory and a size name, choosing the
 * size from the screen density read once at construction.
 */
package app.util;

import android.content.Context;

public final class ImageUrlBuilder {
    public String baseUrl;
    public Context context;
    public String urlPattern;
    public int screenDensity;

    public ImageUrlBuilder(Context context, String pattern, String url) {
        this.context = context;
        urlPattern = pattern;
        screenDensity = context.getResources().getDisplayMetrics().densityDpi;
        baseUrl = url;
    }

    /**
     * LDPI 	120
     * MDPI 	160
     * TVDPI 	213
     * HDPI 	240
     * XHDPI 	320
     * XXHDPI 	480
     * XXXHDPI 	640
     * */
    public String buildImageUrl(long id, String dir) {
        // Only the exact densities 640 and 480 get xxxhdpi and xxhdpi; every other value,
        // including higher ones, gets xhdpi. For example, a 420 dpi or 560 dpi screen gets xhdpi.
        String size = "xhdpi";
        String picUrl = String.format(urlPattern, id, dir, size);

        if (screenDensity == 640) {
            size = "xxxhdpi";
            picUrl = String.format(urlPattern, id, dir, size);
        }
        else if(screenDensity == 480){
            size = "xxhdpi";
            picUrl = String.format(urlPattern, id, dir, size);
        }

        return picUrl;
    }

    /**
     * Uses the same density choice, with the directory fixed to user and square size names.
     */
    public String buildUserImageUrl(long userId) {
        if (screenDensity == 640) {
            return String.format(urlPattern, userId, "user", "xxxhdpi-square");
        }
        else if(screenDensity == 480){
            return String.format(urlPattern, userId, "user", "xxhdpi-square");
        }
        else{
            return String.format(urlPattern, userId, "user", "xhdpi-square");
        }
    }
}
