/*
 * Supplies a new EmptyComponent on every get call.
 */
package app.oblanex;

import app.core.Provider2;

public final class EmptyComponentFactory
    implements Provider2 {

    @Override
    public Object get()
    {
        return new EmptyComponent();
    }
}
