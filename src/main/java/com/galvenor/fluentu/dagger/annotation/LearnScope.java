/*
 * Dagger scope annotation kept at runtime; bindings marked with it live once per component
 * instance.
 */
package com.galvenor.fluentu.dagger.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Retention(RetentionPolicy.RUNTIME)
@Scope
public @interface LearnScope {
}
