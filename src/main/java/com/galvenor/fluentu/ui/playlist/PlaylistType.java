/*
 * Source-only IntDef that limits annotated int values to three playlist kinds.
 */
package com.galvenor.fluentu.ui.playlist;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * SOURCE retention keeps the annotation only for compile-time and lint checks and drops it from
 * compiled classes.
 */
@Retention(RetentionPolicy.SOURCE)
@IntDef( flag = true, value = {
        PlaylistType.NEW_PLAYLIST,
        PlaylistType.FAVOURITES,
        PlaylistType.CREATED
        }
)
public @interface PlaylistType {
    int NEW_PLAYLIST = 1;
    int FAVOURITES = 2;
    int CREATED = 3;
}
