/*
 * Carries only a message; TTSEngine records it with Crashlytics instead of throwing it.
 */
package com.galvenor.fluentu.utils.speech;

/**
 * Reported to crash reporting when text-to-speech fails to start or to speak.
 */
public class TTSException extends Exception {

    public TTSException(String message) {
        super(message);
    }
}
