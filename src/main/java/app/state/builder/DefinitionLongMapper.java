/*
 * Adapts DefinitionStateBuilder to an RxJava Function whose input type depends on $r8$classId.
 * With 0, it expects a List for loadCaptionsForDefinitions. Any other value expects a Long for
 * loadDefinition. The wrong element type for the chosen id fails with ClassCastException.
 */
package app.state.builder;

import io.reactivex.functions.Function;
import com.galvenor.fluentu.utils.game.plan.sesion.state.builder.DefinitionStateBuilder;
import java.util.List;

public final class DefinitionLongMapper implements Function {
    public final int $r8$classId;
    public final DefinitionStateBuilder f$0;

    public DefinitionLongMapper(DefinitionStateBuilder definitionStateBuilder, int i) {
        this.$r8$classId = i;
        this.f$0 = definitionStateBuilder;
    }

    @Override
    public final Object apply(Object list) {
        switch (this.$r8$classId) {
            case 0:
                return DefinitionStateBuilder.loadCaptionsForDefinitions(this.f$0, (List) list);
            default:
                return DefinitionStateBuilder.loadDefinition(this.f$0, (Long) list);
        }
    }
}
