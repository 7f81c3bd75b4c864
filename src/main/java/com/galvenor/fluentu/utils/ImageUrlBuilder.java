/*
 * Builds image URLs by filling a caller-supplied format string with an id, an ImageType category
 * and a size variant. The screen density is read once and decides which variant getAndroidImageUrl
 * and getProfileImageUrl pick.
 */
package com.galvenor.fluentu.utils;

import android.content.Context;
import android.util.DisplayMetrics;

public class ImageUrlBuilder {

    /**
     * Receives three arguments in the order id, type, variant.
     */
    private String imageUrlFormater;
    private Context context;
    private int density;
    /**
     * Receives two arguments, type then variant, with no id.
     */
    private String imageUrlWithoutId;

    public ImageUrlBuilder(Context context, String imageUrlFormater, String imageUrlWithoutId) {
        this.context = context;
        this.imageUrlFormater = imageUrlFormater;
        // Captured once, so a later density change on the same instance is not seen.
        density = context.getResources().getDisplayMetrics().densityDpi;
        this.imageUrlWithoutId = imageUrlWithoutId;

    }

    public Context getContext() {
        return context;
    }

    public String getSmallImageUrl(long id, @ImageType String type){
        return String.format(imageUrlFormater, id, type, "mobile-small");
    }

    public String getBigImageUrl(long id, @ImageType String imageType){
        return String.format(imageUrlFormater,id, imageType, "ipad-big");
    }

    private String getXxhdpiProfileImageUrl(long id, @ImageType String imageType) {
        return String.format(imageUrlFormater, id, imageType, "xxhdpi-square");
    }

    private String getXhdpiProfileImageUrl(long id, @ImageType String imageType) {
        return String.format(imageUrlFormater, id, imageType, "xhdpi-square");
    }

    private String getXxxhdpiProfileImageUrl(long id, @ImageType String imageType) {
        return String.format(imageUrlFormater, id, imageType,"xxxhdpi-square");
    }

    public String getXxhdpiImageUrl(long id, @ImageType String imageType) {
        return String.format(imageUrlFormater, id, imageType, "xxhdpi");
    }

    private String getXxxhdpiImageUrl(long id, @ImageType String imageType) {
        return String.format(imageUrlFormater, id, imageType, "xxxhdpi");
    }

    private String getXhdpiImageUrl(long id, @ImageType String imageType) {
        return String.format(imageUrlFormater, id, imageType, "xhdpi");
    }

    public String getDefaultPlaylistUrl(@ImageType String imageType) {
        return String.format(imageUrlWithoutId, imageType, "mobile-small");
    }

    /**
     * Starts with the xxxhdpi variant and switches to xxhdpi only on an exact DENSITY_XXHIGH
     * match. Every other density, such as xhdpi or 560 dpi, keeps xxxhdpi, so the first branch
     * changes nothing.
     */
    public String getAndroidImageUrl(long id, @ImageType String imageType) {
        String imageURL = getXxxhdpiImageUrl(id, imageType);
        if (density == DisplayMetrics.DENSITY_XXXHIGH) {
            imageURL = getXxxhdpiImageUrl(id, imageType);
        } else if (density == DisplayMetrics.DENSITY_XXHIGH) {
            imageURL = getXxhdpiImageUrl(id, imageType);
        }
        return imageURL;
    }

    /**
     * Profile images use the square variants. Any density other than an exact xxxhdpi or xxhdpi
     * value, for example 420 dpi, falls back to xhdpi-square.
     */
    public String getProfileImageUrl(long id) {
        String imageUrl;
        if (density == DisplayMetrics.DENSITY_XXXHIGH) {
            imageUrl = getXxxhdpiProfileImageUrl(id, ImageType.USER);
        } else if (density == DisplayMetrics.DENSITY_XXHIGH) {
            imageUrl = getXxhdpiProfileImageUrl(id, ImageType.USER);
        } else {
            imageUrl = getXhdpiProfileImageUrl(id, ImageType.USER);
        }
        return imageUrl;
    }
}
