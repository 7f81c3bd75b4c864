/*
 * Source-retained annotation naming three int search block kinds: WORD 0, TITLE 1, GRAMMAR 2.
 */
package com.galvenor.fluentu.ui.custom.search;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface SearchBlockType {
    int WORD = 0;
    int TITLE = 1;
    int GRAMMAR = 2;
}
