/*
 * Int constants 2, 3 and 4 for question kinds, kept in source only.
 */
package com.galvenor.fluentu.ui.signup_flow.questions;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface QuestionType{
    int AGE = 2;
    int SOURCES = 3;
    int CAUSE_LEARN = 4;

}
