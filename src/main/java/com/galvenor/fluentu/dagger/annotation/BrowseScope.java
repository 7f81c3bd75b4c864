/*
 * Dagger scope kept at runtime, shared by the browse, assignments and courses components, each a
 * separate graph.
 */
package com.galvenor.fluentu.dagger.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface BrowseScope {
}
