/*
 * Picks by $r8$classId which CaptionStateBuilder helper an RxJava Function applies. With 0, a List
 * goes to loadDefinitionFluency. Any other value casts the input to FCaption for
 * observeRfrDefinitions, so the stream must emit the type that matches the chosen id.
 */
package app.state.builder;

import io.reactivex.functions.Function;
import com.galvenor.fluentu.db.dao.FCaption;
import com.galvenor.fluentu.utils.game.plan.sesion.state.builder.CaptionStateBuilder;
import java.util.List;

public final class CaptionListFunction implements Function {
    public final int $r8$classId;
    public final CaptionStateBuilder f$0;

    public CaptionListFunction(CaptionStateBuilder captionStateBuilder, int i) {
        this.$r8$classId = i;
        this.f$0 = captionStateBuilder;
    }

    @Override
    public final Object apply(Object list) {
        switch (this.$r8$classId) {
            case 0:
                return CaptionStateBuilder.loadDefinitionFluency(this.f$0, (List) list);
            default:
                return CaptionStateBuilder.observeRfrDefinitions(this.f$0, (FCaption) list);
        }
    }
}
