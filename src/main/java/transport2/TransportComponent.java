/*
 * Implements two callback interfaces: a hands the component container to TransportRegistrar.a, and
 * invoke casts its argument to i_2 and calls its a().
 */
package transport2;

import app.callbacks2.f_2;
import app.callbacks2.t_2;

import com.google.firebase.datatransport.TransportRegistrar;

import ne.n_2;

import app.actions.i_2;

public final class TransportComponent implements f_2, n_2.a_2 {
    @Override
    public Object a(t_2 componentContainer) {
        return TransportRegistrar.a(componentContainer);
    }

    @Override
    public void invoke(Object obj) {
        ((i_2) obj).a();
    }

    // The arguments are not used.
    public TransportComponent(i_2.a_2 builder, boolean z, int i) {
    }

    public TransportComponent() {
    }
}
