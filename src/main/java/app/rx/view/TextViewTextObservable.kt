/*
 * Emits an EditText's text: the current text right after subscribing, then each CharSequence
 * passed to onTextChanged. Each subscription gets its own TextWatcher, which also serves as its
 * Disposable.
 */
package app.rx.view

import io.reactivex.Observer
import io.reactivex.android.MainThreadDisposable
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.TextView
class TextViewTextObservable(view: EditText) : InitialValueObservable<CharSequence>() {

    val view: TextView = view

    class TextChangeListener(val view: TextView, val observer: Observer<in CharSequence>) : MainThreadDisposable(), TextWatcher {
        /**
         * MainThreadDisposable runs this on the main thread on dispose, which detaches the
         * watcher.
         */
        override fun onDispose() {
            this.view.removeTextChangedListener(this)
        }

        override fun onTextChanged(Observer: CharSequence, start: Int, before: Int, count: Int) {
            // Drops changes that arrive after dispose but before the watcher is removed.
            if (!this.isDisposed) this.observer.onNext(Observer)
        }

        override fun beforeTextChanged(Observer: CharSequence, start: Int, count: Int, after: Int) {

        }

        override fun afterTextChanged(Observer: Editable) {

        }
    }

    override fun subscribeListener(observer: Observer<in CharSequence>) {
        val listener = TextChangeListener(this.view, observer)
        // The observer gets its disposable before the watcher can deliver any text.
        observer.onSubscribe(listener)
        this.view.addTextChangedListener(listener)
    }

    override fun initialValue(): CharSequence {
        return this.view.text
    }
}
