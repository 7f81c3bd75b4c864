/*
 * Source-retained int constants, 1 to 5, that name the interactor an event originates from.
 */
package com.galvenor.fluentu.net;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ParentEventType {
    int CAPTION_INTERACTOR = 1;
    int AUTH_INTERACTOR = 2;
    int SETTINGS_INTERACTOR = 3;
    int SYNC_INTERACTOR = 4;
    int FLUENCY_INTERACTOR = 5;

}
