/*
 * A MapFunction that returns its input unchanged after casting it to Track, so a non-Track input
 * throws ClassCastException.
 */
package mp4;

import functional.MapFunction;

public final class CastFunction implements MapFunction {
    @Override // functional.MapFunction
    public final Object apply(Object obj) {
        return (Track) obj;
    }
}
