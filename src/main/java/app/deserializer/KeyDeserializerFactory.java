/*
 * Single lookup that returns a Jackson StdKeyDeserializer for a JavaType, possibly failing with
 * JsonMappingException.
 */
package app.deserializer;

import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.deser.std.StdKeyDeserializer;

public interface KeyDeserializerFactory {
    StdKeyDeserializer findKeyDeserializer(JavaType type) throws JsonMappingException;
}
