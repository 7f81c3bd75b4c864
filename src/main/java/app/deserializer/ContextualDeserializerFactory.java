/*
 * Declares one factory method that returns a w6.e_2 for a context and property, possibly throwing
 * JsonMappingException.
 */
package app.deserializer;

import com.fasterxml.jackson.databind.BeanProperty;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonMappingException;

public interface ContextualDeserializerFactory {
    w6.e_2<?> createContextualDeserializer(DeserializationContext ctxt, BeanProperty property)
            throws JsonMappingException;
}
