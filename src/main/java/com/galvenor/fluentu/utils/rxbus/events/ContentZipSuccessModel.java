/*
 * Bus result for a content zip step, passing its success flag and message to BaseBusModel.
 */
package com.galvenor.fluentu.utils.rxbus.events;

public class ContentZipSuccessModel extends BaseBusModel {

    public ContentZipSuccessModel(boolean success, String message) {
        super(success, message);
    }
}
