/*
 * Int constants for user states, held in an annotation kept only in source.
 */
package com.galvenor.fluentu.utils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface UserState{
    int NORMAL = 0;
    int FREE_TRIAL = 1;
}
