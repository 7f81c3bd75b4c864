/*
 * Exposes one getter returning a w6.i_2; it may throw JsonMappingException.
 */
package app.deserializer;

import com.fasterxml.jackson.databind.JsonMappingException;

public interface NullValueProviderSource {
    w6.i_2 getNullValueProvider() throws JsonMappingException;
}
