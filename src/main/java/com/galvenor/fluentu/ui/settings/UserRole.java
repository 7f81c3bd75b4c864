/*
 * Source-retained string constants for user roles, grouped by @StringDef. Lint then flags any
 * @UserRole-annotated string that is given a value outside these six.
 */
package com.galvenor.fluentu.ui.settings;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@StringDef({UserRole.SUPER_ADMIN, UserRole.TEACHERS_ADMIN, UserRole.USER, UserRole.STUDENT, UserRole.TEACHER, UserRole.ADMIN})
@Retention(RetentionPolicy.SOURCE)
public @interface UserRole {
    String ADMIN = "admin";
    String TEACHER = "teacher";
    String STUDENT = "student";
    String USER = "user";
    String TEACHERS_ADMIN = "teachers-admin";
    String SUPER_ADMIN = "super-admin";
}
