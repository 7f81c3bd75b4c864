/*
 * Single accessor returning a Jackson ValueInstantiator; it declares no checked exceptions.
 */
package app.deserializer;

import com.fasterxml.jackson.databind.deser.ValueInstantiator;

public interface ValueInstantiatorProvider {
    public ValueInstantiator getValueInstantiator();
}
