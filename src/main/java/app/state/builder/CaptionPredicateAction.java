/*
 * Works as an RxJava Predicate that asks CaptionStateBuilder.isReadyForReview about each
 * CaptionViewModel, passing the stored builder and flag. f$0 is held as Object and is cast only in
 * test. The invoke method ignores both fields and calls c() and then U() on the object it
 * receives.
 */
package app.state.builder;

import io.reactivex.functions.Predicate;
import com.galvenor.fluentu.ui.common.model.CaptionViewModel;
import com.galvenor.fluentu.utils.game.plan.sesion.state.builder.CaptionStateBuilder;

public final class CaptionPredicateAction implements Predicate, ne.n_2.a_2 {
    public final Object f$0;
    public final boolean f$1;

    public CaptionPredicateAction(Object obj, boolean flag) {
        this.f$0 = obj;
        this.f$1 = flag;
    }

    @Override
    public final boolean test(Object obj) {
        Object builder = this.f$0;
        boolean flag = this.f$1;
        return CaptionStateBuilder.isReadyForReview((CaptionStateBuilder) builder, flag, (CaptionViewModel) obj);
    }

    @Override
    public final void invoke(Object obj) {
        rc.i_2 listener = (rc.i_2) obj;
        listener.c();
        listener.U();
    }
}
