/*
 * Source-only marker for language string parameters; without StringDef it restricts no values.
 */
package com.galvenor.fluentu.utils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface Language {
}
