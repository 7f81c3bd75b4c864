/*
 * A base observable that first lets the subclass register its listener and then emits the current
 * value, so every subscriber gets a value at once.
 */
package app.rx.view

import io.reactivex.Observable
import io.reactivex.Observer

abstract class InitialValueObservable<T> : Observable<T>() {
    final override fun subscribeActual(observer: Observer<in T>) {
        this.subscribeListener(observer)
        observer.onNext(this.initialValue() as T)
    }

    abstract fun subscribeListener(observer: Observer<in T>)
    abstract fun initialValue(): CharSequence
}
