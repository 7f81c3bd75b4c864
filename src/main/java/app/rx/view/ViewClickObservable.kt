/*
 * Turns clicks on a View into Unit emissions. Subscribing off the main thread fails at once, and
 * otherwise the subscription's listener serves until disposed.
 */
package app.rx.view

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.MainThreadDisposable
import io.reactivex.disposables.Disposables
import kotlin.Unit
import android.os.Looper
import android.view.View
import io.reactivex.internal.functions.Functions

class ViewClickObservable(val view: View) : Observable<Unit>() {
    override fun subscribeActual(observer: Observer<in Unit>) {
        // View listeners must be set on the main looper. A no-op disposable is still sent before
        // onError, because observers expect onSubscribe first.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            observer.onSubscribe(Disposables.fromRunnable(Functions.EMPTY_RUNNABLE))
            observer.onError(IllegalStateException("Expected to be called on the main thread but was " + Thread.currentThread().name))
            return
        }
        val listener = ViewClickListener(this.view, observer)
        observer.onSubscribe(listener)
        // A View holds one click listener, so a newer subscription replaces an older one's.
        this.view.setOnClickListener(listener)
    }

    class ViewClickListener(val view: View, val observer: Observer<in Unit>) : MainThreadDisposable(), View.OnClickListener {

        override fun onDispose() {
            // This clears whatever listener the view holds at that moment.
            this.view.setOnClickListener(null as View.OnClickListener?)
        }

        override fun onClick(v: View) {
            if (!this.isDisposed) {
                this.observer.onNext(Unit)
            }

        }
    }
}
