/*
 * Lists the six Android activity lifecycle events as constants.
 */
package com.galvenor.fluentu.idlingUtils;

public enum ActivityEventKind {

    CREATED,
    DESTROYED,
    STOPPED,
    RESUMED,
    PAUSED,
    STARTED
}
