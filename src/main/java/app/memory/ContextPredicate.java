/*
 * Base for memory checks that share a public Android context, assigned from outside, and answer
 * isMemoryNotLow.
 */
package app.memory;

import android.content.Context;

public abstract class ContextPredicate {

    public Context context;

    public abstract boolean isMemoryNotLow();

}
