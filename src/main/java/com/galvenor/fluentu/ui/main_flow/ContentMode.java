/*
 * Six string constants grouped under a StringDef; SOURCE retention lets lint check annotated
 * String values against them and drops the annotation after compiling.
 */
package com.galvenor.fluentu.ui.main_flow;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
@StringDef({ContentMode.RECENTLY_USED, ContentMode.USER_PLAYLIST,
        ContentMode.DOWNLOADED, ContentMode.FAVORITES, ContentMode.BROWSE, ContentMode.NEWEST})
public @interface  ContentMode {
    // Interface fields are implicitly public static final; the values contain spaces, so compare
    // them with equals.
    String RECENTLY_USED = "recently used";
    String USER_PLAYLIST = "user playlist";
    String DOWNLOADED = "downloaded";
    String FAVORITES = "favorites";
    String BROWSE = "browse";
    String NEWEST = "newest";
}
