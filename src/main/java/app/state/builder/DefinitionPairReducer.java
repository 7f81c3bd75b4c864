/*
 * Binds a DefinitionStateBuilder and an FDefinition for createNotUnderstoodEvent, which apply
 * combines with an emitted FDefinition and List. The invoke method ignores both fields and only
 * calls C() on its argument.
 */
package app.state.builder;

import io.reactivex.functions.BiFunction;
import com.galvenor.fluentu.db.dao.FDefinition;
import com.galvenor.fluentu.utils.game.plan.sesion.state.builder.DefinitionStateBuilder;
import java.util.List;

public final class DefinitionPairReducer implements BiFunction, ne.n_2.a_2 {
    public final Object f$0;
    public final Object f$1;

    public DefinitionPairReducer(Object obj, Object obj2) {
        this.f$0 = obj;
        this.f$1 = obj2;
    }

    @Override
    public final Object apply(Object fDefinition, Object obj) {
        return DefinitionStateBuilder.createNotUnderstoodEvent((DefinitionStateBuilder) this.f$0, (FDefinition) this.f$1, (FDefinition) fDefinition, (List) obj);
    }

    @Override
    public final void invoke(Object obj) {
        ((rc.i_2) obj).C();
    }
}
