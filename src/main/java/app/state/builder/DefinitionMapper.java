/*
 * Picks by $r8$classId which DefinitionStateBuilder helper an RxJava Function applies. With 0, a
 * Long goes to loadDefinitionForQuery. With 1, a List goes to readyForReviewSource. Any other
 * value sends a List to attachUnderstoodExamples. The parameter is named list, yet id 0 needs a
 * Long.
 */
package app.state.builder;

import io.reactivex.functions.Function;
import com.galvenor.fluentu.utils.game.plan.sesion.state.builder.DefinitionStateBuilder;
import java.util.List;

public final class DefinitionMapper implements Function {
    public final int $r8$classId;
    public final DefinitionStateBuilder f$0;

    public DefinitionMapper(DefinitionStateBuilder definitionStateBuilder, int i) {
        this.$r8$classId = i;
        this.f$0 = definitionStateBuilder;
    }

    @Override
    public final Object apply(Object list) {
        switch (this.$r8$classId) {
            case 0:
                return DefinitionStateBuilder.loadDefinitionForQuery(this.f$0, (Long) list);
            case 1:
                return DefinitionStateBuilder.readyForReviewSource(this.f$0, (List) list);
            default:
                return DefinitionStateBuilder.attachUnderstoodExamples(this.f$0, (List) list);
        }
    }
}
