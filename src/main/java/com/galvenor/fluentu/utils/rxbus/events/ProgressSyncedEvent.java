/*
 * Bus result of a progress sync, with its success flag and message held by BaseBusModel.
 */
package com.galvenor.fluentu.utils.rxbus.events;

public class ProgressSyncedEvent extends BaseBusModel {

    public ProgressSyncedEvent(boolean success, String message) {
        super(success, message);
    }
}
