/*
 * Source-only annotation whose implicitly static final int fields serve as codes 1 to 3.
 */
package com.galvenor.fluentu.interactors.model;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface Feature {
	int WORD_LOOK_UP = 1;
	int QUIZ = 2;
	int VIEW_SUBTITLES = 3;
}
