/*
 * Defines a Throwable that takes no arguments and always carries the message "blocked".
 */
package com.galvenor.fluentu.utils

class AccessTokenThrowable : Throwable("blocked")
