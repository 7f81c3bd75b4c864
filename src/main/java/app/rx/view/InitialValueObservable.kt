package app.rx.view

import fw.o_2
import fw.s

abstract class InitialValueObservable<T> : o_2<T>() {
    final override fun M(observer: s<in T>) {
        this.subscribeListener(observer)
        // The listener is attached before the current value is emitted, so later changes aren't
        // lost.
        observer.onNext(this.initialValue() as T)
    }

    abstract fun subscribeListener(observer: s<in T>)
    abstract fun initialValue(): CharSequence
}
