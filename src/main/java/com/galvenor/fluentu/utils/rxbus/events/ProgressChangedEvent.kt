/*
 * Event class with no fields or constructor parameters, identified by type alone.
 */
package com.galvenor.fluentu.utils.rxbus.events

class ProgressChangedEvent
