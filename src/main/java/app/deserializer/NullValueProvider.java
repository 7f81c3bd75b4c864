/*
 * Supplies two values from a DeserializationContext, one for null input and one for empty input;
 * either may throw JsonMappingException.
 */
package app.deserializer;

import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonMappingException;

public interface NullValueProvider
{
    Object getNullValue(DeserializationContext ctxt) throws JsonMappingException;

    Object getEmptyValue(DeserializationContext ctxt) throws JsonMappingException;
}
