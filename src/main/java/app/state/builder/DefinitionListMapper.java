/*
 * Applies one of two List-taking DefinitionStateBuilder helpers as an RxJava Function. When
 * $r8$classId is 0, it runs syncDefinitionExamples, and any other value runs
 * attachNewWordExamples. Both use the builder stored at construction.
 */
package app.state.builder;

import io.reactivex.functions.Function;
import com.galvenor.fluentu.utils.game.plan.sesion.state.builder.DefinitionStateBuilder;
import java.util.List;

public final class DefinitionListMapper implements Function {
    public final int $r8$classId;
    public final DefinitionStateBuilder f$0;

    public DefinitionListMapper(DefinitionStateBuilder definitionStateBuilder, int i) {
        this.$r8$classId = i;
        this.f$0 = definitionStateBuilder;
    }

    @Override
    public final Object apply(Object list) {
        switch (this.$r8$classId) {
            case 0:
                return DefinitionStateBuilder.syncDefinitionExamples(this.f$0, (List) list);
            default:
                return DefinitionStateBuilder.attachNewWordExamples(this.f$0, (List) list);
        }
    }
}
