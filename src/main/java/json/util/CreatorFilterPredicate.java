/*
 * Tests pairs of an AnnotatedMethod and a JsonCreator.Mode. A pair tests false only when w() has
 * length 1, v(0) is String.class and the mode is not PROPERTIES; every other pair tests true.
 */
package json.util;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.databind.introspect.AnnotatedMethod;

import java.util.function.Predicate;

public final class CreatorFilterPredicate implements Predicate {
    @Override
    public final boolean test(Object obj) {
        tuples.ValuePair entry = (tuples.ValuePair) obj;
        return ((AnnotatedMethod) entry.first).w().length != 1 || ((AnnotatedMethod) entry.first).v(0) != String.class || entry.second == JsonCreator.Mode.PROPERTIES;
    }
}
