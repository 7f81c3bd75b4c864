/*
 * Presenter lifecycle: bind a view of type T, unbind it, and release resources on destroy.
 */
package com.galvenor.fluentu.ui

interface Presenter<in T> {

    fun bindView(view: T)
    fun unbindView()

    fun onDestroy()
}
