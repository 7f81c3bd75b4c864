/*
 * Routes an RxJava Function call to one of four DefinitionStateBuilder helpers by $r8$classId and
 * casts the input to match. With 0, a List goes to queryComprehensiblesForDefinitions. With 1 and
 * 2, an Integer count goes to the understood and not-understood definition lookups. Any other
 * value sends an FDefinition to fetchUnderstoodCaptions.
 */
package app.state.builder;

import io.reactivex.functions.Function;
import com.galvenor.fluentu.db.dao.FDefinition;
import com.galvenor.fluentu.utils.game.plan.sesion.state.builder.DefinitionStateBuilder;
import java.util.List;

public final class DefinitionIdMapper implements Function {
    public final int $r8$classId;
    public final DefinitionStateBuilder f$0;

    public DefinitionIdMapper(DefinitionStateBuilder definitionStateBuilder, int i) {
        this.$r8$classId = i;
        this.f$0 = definitionStateBuilder;
    }

    @Override
    public final Object apply(Object list) {
        switch (this.$r8$classId) {
            case 0:
                return DefinitionStateBuilder.queryComprehensiblesForDefinitions(this.f$0, (List) list);
            case 1:
                return DefinitionStateBuilder.understoodDefinitionsForCount(this.f$0, (Integer) list);
            case 2:
                return DefinitionStateBuilder.notUnderstoodDefinitionsForCount(this.f$0, (Integer) list);
            default:
                return DefinitionStateBuilder.fetchUnderstoodCaptions(this.f$0, (FDefinition) list);
        }
    }
}
