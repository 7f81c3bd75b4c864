/*
 * Accepts only a non-empty string matching Android's built-in email address pattern; null gives
 * false.
 */
package com.galvenor.fluentu.utils;

import android.text.TextUtils;
import android.util.Patterns;

public final class Validator {

    public static boolean validateEmail(String eMail) {
        return !TextUtils.isEmpty(eMail) && Patterns.EMAIL_ADDRESS.matcher(eMail).matches();
    }
}
