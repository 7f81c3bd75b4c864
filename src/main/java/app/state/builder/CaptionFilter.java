/*
 * Adapts two CaptionStateBuilder static helpers to RxJava, passing along the builder given at
 * construction. As a BiFunction it combines an FCaption and a List into a cheat caption model. As
 * a Predicate it checks whether a CaptionViewModel counts as understood.
 */
package app.state.builder;

import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Predicate;
import com.galvenor.fluentu.db.dao.FCaption;
import com.galvenor.fluentu.ui.common.model.CaptionViewModel;
import com.galvenor.fluentu.utils.game.plan.sesion.state.builder.CaptionStateBuilder;
import java.util.List;

public final class CaptionFilter implements Predicate, BiFunction {
    public final CaptionStateBuilder f$0;

    public CaptionFilter(CaptionStateBuilder captionStateBuilder) {
        this.f$0 = captionStateBuilder;
    }

    @Override
    public final Object apply(Object fCaption, Object obj) {
        return CaptionStateBuilder.createCheatCaptionModel(this.f$0, (FCaption) fCaption, (List) obj);
    }

    @Override
    public final boolean test(Object obj) {
        return CaptionStateBuilder.isUnderstood(this.f$0, (CaptionViewModel) obj);
    }
}
