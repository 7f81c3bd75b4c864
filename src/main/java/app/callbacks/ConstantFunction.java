package app.callbacks;

import io.reactivex.Maybe;
import io.reactivex.functions.Function;

/**
 * A function that returns the given value, with its argument ignored.
 */
public final class ConstantFunction implements Function {

    /**
     * Returned unchanged by every apply call.
     */
    public final Maybe value;

    public ConstantFunction(Maybe value) {
        this.value = value;
    }

    /**
     * The argument is never read, so it may be null.
     */
    @Override
    public final Object apply(Object t) throws Exception {
        return value;
    }
}
