package app.rx.view

import android.os.Looper
import android.view.View
import fw.o_2
import fw.s
import fx.r_2
import io.reactivex.internal.functions.Functions

class ViewClickObservable(val view: View) : o_2<r_2>() {
    override fun M(observer: s<in r_2>) {
        // Subscribing off the main thread fails with an error instead of setting a listener.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            observer.a(io.reactivex.disposables.a_2.b(Functions.b))
            observer.onError(IllegalStateException("Expected to be called on the main thread but was " + Thread.currentThread().name))
            return
        }
        val listener = ViewClickListener(this.view, observer)
        observer.a(listener)
        // A view holds one click listener, so a later subscription replaces this one.
        this.view.setOnClickListener(listener)
    }

    class ViewClickListener(val view: View, val observer: s<in r_2>) : gw.a_2(), View.OnClickListener {

        override fun a() {
            // This clears whatever click listener the view holds now, even one set later.
            this.view.setOnClickListener(null as View.OnClickListener?)
        }

        override fun onClick(v: View) {
            if (!this.isDisposed) {
                this.observer.onNext(r_2.a)
            }

        }
    }
}
