package feedback;

import android.app.Activity;

import app.actions.Disposable;
import app.callbacks.RequestDispatcher;

import com.facebook.imageutils.b_2;
import com.google.android.play.core.review.ReviewInfo;

import lh.d_2;
import lh.o_2;

import observers.Observer;

import payments.PaymentObserver;

import preferences.Preferences;

import qx.l_2;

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

        l_2.f(manager, "$manager");
        l_2.f(context, "$context");
        l_2.f(task, "task");

        if (task.f()) {

            Object reviewInfo = task.d();
            l_2.e(reviewInfo, "task.result");

            o_2 reviewFlow =
                    manager.c(context, (ReviewInfo) reviewInfo);

            l_2.e(reviewFlow, "manager.launchReviewFlow(context, reviewInfo)");

            reviewFlow.g(new RequestDispatcher(3));

        } else {
            Throwable throwable = task.c();
            l_2.c(throwable);
            throwable.printStackTrace();
        }


    }


    @Override
    public final void invoke(Object context) {
        ((Disposable) context).dispose();
    }

    @Override
    public final Object run() {

        Preferences prefs = (Preferences) target;
        String nameOrId = (String) argument;

        Preferences.PrefsKind companion = Preferences.Companion;

        l_2.f(prefs, "");
        return prefs.keys.contains(nameOrId);
    }

}
