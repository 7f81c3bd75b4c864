/*
 * The watcher is registered before the current text is emitted, so no change made between
 * subscribing and the first value is lost. Disposing removes the watcher, and MainThreadDisposable
 * runs that removal on the main thread.
 */
package com.galvenor.fluentu.utils.kotlin

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView
import io.reactivex.Observable
import io.reactivex.android.MainThreadDisposable

/**
 * Emits the view's current text at once and then on every change, until disposed.
 */
object RxTextView {

    @JvmStatic
    fun textChanges(view: TextView): Observable<CharSequence> {
        return Observable.create { emitter ->
            val watcher = object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    // Covers the gap between disposal and the watcher's removal, so no value is
                    // emitted after disposal.
                    if (!emitter.isDisposed) {
                        emitter.onNext(s)
                    }
                }

                override fun afterTextChanged(s: Editable?) {}
            }
            view.addTextChangedListener(watcher)
            emitter.setDisposable(object : MainThreadDisposable() {
                override fun onDispose() {
                    view.removeTextChangedListener(watcher)
                }
            })
            emitter.onNext(view.text)
        }
    }
}
