/*
 * Dagger scope kept at runtime, used by AudioContentComponent; marked bindings live once per
 * component instance.
 */
package com.galvenor.fluentu.dagger.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface AudioScope {
}
