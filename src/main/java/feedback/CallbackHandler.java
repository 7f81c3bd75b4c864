/*
 * One class serves as three different callbacks, and all three share two untyped constructor slots
 * that each callback casts to its own types. e reads target as a b_2 and argument as an Activity.
 * run reads target as Preferences and argument as a String. invoke ignores both slots. An instance
 * only works for the callback whose types match what was passed in, because any other pairing
 * fails with ClassCastException.
 */
package feedback;

import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;

import io.reactivex.disposables.Disposable;
import app.callbacks.RequestDispatcher;

import com.facebook.imageutils.b_2;
import com.google.android.play.core.review.ReviewInfo;

import lh.d_2;
import lh.o_2;

import observers.Observer;

import payments.PaymentObserver;

import preferences.Preferences;


public final class CallbackHandler implements lh.a_2, PaymentObserver.PaymentListener, Observer {

    public final Object target;

    public final Object argument;

    public CallbackHandler(Object target, Object argument) {
        this.target = target;
        this.argument = argument;
    }


    @Override
    public final void e(d_2 task) {

        b_2 manager = (b_2) target;
        Activity context = (Activity) argument;

        Intrinsics.checkNotNullParameter(manager, "$manager");
        Intrinsics.checkNotNullParameter(context, "$context");
        Intrinsics.checkNotNullParameter(task, "task");

        // When task.f() is false, the code only prints the throwable from task.c(), and
        // checkNotNull throws if that throwable is null.
        if (task.f()) {

            Object reviewInfo = task.d();
            Intrinsics.checkNotNullExpressionValue(reviewInfo, "task.result");

            o_2 reviewFlow =
                    manager.c(context, (ReviewInfo) reviewInfo);

            Intrinsics.checkNotNullExpressionValue(reviewFlow, "manager.launchReviewFlow(context, reviewInfo)");

            reviewFlow.g(new RequestDispatcher(3));

        } else {
            Throwable throwable = task.c();
            Intrinsics.checkNotNull(throwable);
            throwable.printStackTrace();
        }


    }


    /**
     * The parameter must be a Disposable; the stored target and argument are not read.
     */
    @Override
    public final void invoke(Object context) {
        ((Disposable) context).dispose();
    }

    @Override
    public final Object run() {

        Preferences prefs = (Preferences) target;
        String nameOrId = (String) argument;

        Preferences.PrefsKind companion = Preferences.Companion;

        Intrinsics.checkNotNullParameter(prefs, "");
        // Returns a boxed Boolean telling whether prefs.keys contains the string.
        return prefs.keys.contains(nameOrId);
    }

}
