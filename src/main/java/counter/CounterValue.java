/*
 * A plain holder: count is fixed at construction, while from and to stay 0 until a caller sets
 * them.
 */
package counter;

/**
 * A count to show, with the range its counting animation runs over. Written from its callers
 * (app.mapping.SwitchedFunctionAdapter, app.callbacks2.DispatchCallback), which build it from a
 * count and set both ends of the range.
 */
public final class CounterValue {
    public final int count;
    public float from;
    public float to;

    public CounterValue(int count) {
        this.count = count;
    }
}
