/*
 * Collects Rx subscriptions in a lazily created composite so they can all be disposed together.
 */
package com.galvenor.fluentu.utils.rxbus

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

class AndroidDisposable {

    private var compositeDisposable: CompositeDisposable? = null

    fun add(disposable: Disposable) {
        if (compositeDisposable == null) {
            compositeDisposable = CompositeDisposable()
        }

        compositeDisposable?.add(disposable)
    }

    fun dispose() {
        compositeDisposable?.dispose()
        // Dropping the disposed composite lets a later add start a fresh one.
        compositeDisposable = null
    }
}
