/*
 * Eight string constants grouped under a StringDef, which lint checks annotated String values
 * against; the annotation is dropped after compiling.
 */
package com.galvenor.fluentu.ui.main_flow;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
@StringDef({ContentType.ALL, ContentType.AUDIO, ContentType.VIDEO,
        ContentType.RFR_SET, ContentType.MY_VOCAB, ContentType.FLASHCARD, ContentType.COURSE, ContentType.OTHER})
public @interface ContentType {
    String ALL = "All";
    String AUDIO = "Audio";
    String VIDEO = "Video";
    // The value differs from the constant's name, so any code that matches on strings must use
    // this literal.
    String RFR_SET = "Ready For Review";
    String MY_VOCAB = "My Vocab";
    String FLASHCARD = "Flashcard";
    String COURSE = "Course";
    String OTHER = "Other";
}
