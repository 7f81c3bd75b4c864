/*
 * Event holding a single mutable string, classNameFrom, set at construction.
 */
package com.galvenor.fluentu.utils.rxbus.events

class OnForceLogoutEvent(var classNameFrom: String)
