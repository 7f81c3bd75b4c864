/*
 * Three sync states; ContentFragment starts each item at NOT_AVAILABLE.
 */
package com.instabug.survey.common.models;

public enum SyncStatus {
    READY_TO_SEND,
    NOT_AVAILABLE,
    SYNCED
}
