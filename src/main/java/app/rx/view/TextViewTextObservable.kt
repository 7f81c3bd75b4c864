package app.rx.view

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.TextView
import fw.s

class TextViewTextObservable(view: EditText) : InitialValueObservable<CharSequence>() {

    val view: TextView = view

    /**
     * Emits the full text on every change, never the edited range.
     */
    class TextChangeListener(val view: TextView, val observer: s<in CharSequence>) : gw.a_2(), TextWatcher {
        override fun a() {
            this.view.removeTextChangedListener(this)
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // Nothing is emitted once disposed, even if the view still calls back.
            if (!this.isDisposed) this.observer.onNext(s)
        }

        /**
         * Only onTextChanged emits.
         */
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

        }

        override fun afterTextChanged(s: Editable) {

        }
    }

    override fun subscribeListener(observer: s<in CharSequence>) {
        val listener = TextChangeListener(this.view, observer)
        observer.a(listener)
        this.view.addTextChangedListener(listener)
    }

    override fun initialValue(): CharSequence {
        return this.view.text
    }
}
