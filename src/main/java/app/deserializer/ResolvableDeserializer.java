/*
 * Single hook, resolve, that takes a DeserializationContext and may throw JsonMappingException.
 */
package app.deserializer;

import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonMappingException;

public interface ResolvableDeserializer {
    public void resolve(DeserializationContext ctxt) throws JsonMappingException;
}
