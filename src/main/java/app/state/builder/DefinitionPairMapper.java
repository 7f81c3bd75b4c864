/*
 * Holds two untyped values that each interface method reads differently, so what they mean depends
 * on the caller. As a Task Continuation they are a Context and an Intent. As a BiFunction they are
 * a DefinitionStateBuilder and an FDefinition, which are combined with the emitted FDefinition and
 * List through createReadyForReviewEvent.
 */
package app.state.builder;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import io.reactivex.functions.BiFunction;
import android.content.Context;
import android.content.Intent;
import com.galvenor.fluentu.db.dao.FDefinition;
import com.galvenor.fluentu.utils.game.plan.sesion.state.builder.DefinitionStateBuilder;
import java.util.List;
import app.sync.DispatchAdapter;

public final class DefinitionPairMapper implements BiFunction, ne.n_2.a_2, Continuation {
    public final Object f$0;
    public final Object f$1;

    public DefinitionPairMapper(Object obj, Object obj2) {
        this.f$0 = obj;
        this.f$1 = obj2;
    }

    @Override
    public final Object then(Task task) {
        // These casts throw ClassCastException unless the instance was built with a Context and an
        // Intent, in that order.
        Context context = (Context) this.f$0;
        Intent intent = (Intent) this.f$1;
        Object shared = hj.h_2.c;
        // A 402 result on supported platforms is retried through the secondary path.
        return df.f_2.a() && ((Integer) task.getResult()).intValue() == 402 ? hj.h_2.a(context, intent).f(new hj.f_2(), new DispatchAdapter(18)) : task;
    }

    @Override
    public final Object apply(Object fDefinition, Object obj) {
        return DefinitionStateBuilder.createReadyForReviewEvent((DefinitionStateBuilder) this.f$0, (FDefinition) this.f$1, (FDefinition) fDefinition, (List) obj);
    }

    @Override
    public final void invoke(Object obj) {
        // Only here is f$1 cast to oe.p_2. The received object then gets n0() followed by m0().
        oe.p_2 status = (oe.p_2) this.f$1;
        rc.i_2 listener = (rc.i_2) obj;
        listener.n0();
        int code = status.a;
        listener.m0();
    }
}
