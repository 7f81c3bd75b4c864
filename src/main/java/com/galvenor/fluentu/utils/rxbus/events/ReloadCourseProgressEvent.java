package com.galvenor.fluentu.utils.rxbus.events;

/**
 * Emitted when progress  need to recalculate and update
 */
public class ReloadCourseProgressEvent {
}
