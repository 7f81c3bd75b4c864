/*
 * Both values are fixed at construction and there are no setters, so one instance can be handed to
 * many subscribers unchanged.
 */
package com.galvenor.fluentu.utils.rxbus.events;

/**
 * Base of the bus events that report an outcome: whether the step succeeded, and a message
 * (empty on success, the error text otherwise).
 */
public class BaseBusModel {
    private final boolean success;
    private final String message;

    public BaseBusModel(boolean success, String message) {
        this.success = success;
        this.message = message;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }
}
