/*
 * Int constants marking an AddWordItem's kind; SOURCE retention keeps the annotation out of
 * compiled classes.
 */
package com.galvenor.fluentu.ui.wordlookup.add_word.model;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface FlashcardSetType {
    int NEW_FLASHCARD_SET = 1;
    int USER_VOCAB = 2;
    int USER_FLASHCARD = 3;
    int ALREADY_KNOWN = 4;
}
