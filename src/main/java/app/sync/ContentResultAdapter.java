/*
 * Function that returns a new empty ArrayList whatever it receives, so every failure gets its own
 * mutable list.
 */
package app.sync;

import io.reactivex.functions.Function;

import java.util.ArrayList;

/**
 * Error fallback of the recommended-content chain: a failed load gives an empty list instead of
 * an error.
 */
public final class ContentResultAdapter implements Function {
    public final int kind;

    public ContentResultAdapter(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object error) {
        return new ArrayList<>();
    }
}
