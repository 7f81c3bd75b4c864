/*
 * Source-retained IntDef for the search categories (everywhere, words, title, grammar), used by
 * SearchView to pick a result block.
 */
package com.galvenor.fluentu.ui.main_flow.search;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@IntDef({
        SearchByType.EVERYWHERE,
        SearchByType.BY_WORDS,
        SearchByType.BY_TITLE,
        SearchByType.BY_GRAMMAR})
@Retention(RetentionPolicy.SOURCE)
public @interface SearchByType {
    int EVERYWHERE = 0;
    int BY_WORDS = 1;
    int BY_TITLE = 2;
    int BY_GRAMMAR = 3;
}
