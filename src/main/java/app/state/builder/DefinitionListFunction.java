/*
 * Maps a List through one of three DefinitionStateBuilder source helpers, chosen by $r8$classId: 0
 * uses newWordsSource, 1 uses understoodSource, and any other value uses notUnderstoodSource. Both
 * fields are final, so an instance always calls the same helper on the same builder.
 */
package app.state.builder;

import io.reactivex.functions.Function;
import com.galvenor.fluentu.utils.game.plan.sesion.state.builder.DefinitionStateBuilder;
import java.util.List;

public final class DefinitionListFunction implements Function {
    public final int $r8$classId;
    public final DefinitionStateBuilder f$0;

    public DefinitionListFunction(DefinitionStateBuilder definitionStateBuilder, int i) {
        this.$r8$classId = i;
        this.f$0 = definitionStateBuilder;
    }

    @Override
    public final Object apply(Object list) {
        switch (this.$r8$classId) {
            case 0:
                return DefinitionStateBuilder.newWordsSource(this.f$0, (List) list);
            case 1:
                return DefinitionStateBuilder.understoodSource(this.f$0, (List) list);
            default:
                return DefinitionStateBuilder.notUnderstoodSource(this.f$0, (List) list);
        }
    }
}
