/*
 * Bus result of a content sync, with its success flag and message held by BaseBusModel.
 */
package com.galvenor.fluentu.utils.rxbus.events;

public class SyncContentModel extends BaseBusModel{
    public SyncContentModel(boolean success, String message) {
        super(success, message);
    }
}
