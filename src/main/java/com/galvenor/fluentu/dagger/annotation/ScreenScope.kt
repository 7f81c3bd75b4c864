/*
 * Dagger scope: a binding marked with it has one instance per component instance.
 */
package com.galvenor.fluentu.dagger.annotation

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ScreenScope
