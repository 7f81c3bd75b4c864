/*
 * Path segment names for the image categories. @StringDef with SOURCE retention lets lint restrict
 * annotated String parameters to these values.
 */
package com.galvenor.fluentu.utils;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@StringDef({ImageType.USER, ImageType.DEFINITIONS, ImageType.COURSE, ImageType.FLASHCARD, ImageType.CONTENT})
@Retention(RetentionPolicy.SOURCE)
public @interface ImageType {
    String USER = "user";
    String DEFINITIONS = "definitions-images";
    String COURSE = "course";
    String FLASHCARD = "deck";
    String CONTENT = "content";
}
