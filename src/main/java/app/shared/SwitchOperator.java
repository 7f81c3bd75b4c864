/*
 * RxJava function that casts its input to Iterable and returns it; a non-iterable input throws
 * ClassCastException.
 */
package app.shared;

import io.reactivex.functions.Function;

/**
 * Function picked by kind; kind 0 hands a list on unchanged, so flatMapIterable emits its items.
 */
public final class SwitchOperator implements Function {
    public final int kind;

    public SwitchOperator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object value) {
        return (Iterable) value;
    }
}
