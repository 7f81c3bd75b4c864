package app.callbacks;

/**
 * A function that returns the given value, with its argument ignored.
 */
public final class ConstantFunction implements mw.j_2 {

    /**
     * Returned unchanged by every apply call.
     */
    public final fw.k_2 value;

    public ConstantFunction(fw.k_2 value) {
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
