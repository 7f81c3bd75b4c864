package typehandling;

import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.BeanProperty;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JavaType;

import java.io.IOException;

/**
 * Base class for deserializers of values that carry type information.
 */
public abstract class TypeDeserializer
{
    /**
     * @return Type id resolver in use
     */
    public abstract TypeIdResolver getIdResolver();

    /**
     * @return Default implementation type; {@code null} if there is none
     */
    public abstract Class<?> getDefaultImpl();

    /**
     * @return How the type information is included
     */
    public abstract JsonTypeInfo.As getTypeInclusion();

    /**
     * Name of the property that holds the type id, for inclusion styles that use one.
     */
    public abstract String getPropertyName();

    /**
     * Reads a typed value whatever token shape the input starts with.
     */
    public abstract Object deserializeTypedFromAny(JsonParser p, DeserializationContext ctxt)
        throws IOException;

    /**
     * Returns the current scalar token as a value if the base type accepts
     * that kind of value; otherwise returns {@code null}.
     */
    public static Object deserializeScalar(JsonParser p, JavaType baseType)
            throws IOException
    {
        final Class<?> clz = baseType._class;
        JsonToken t = p.g();
        // With no current token the method falls through and returns null.
        if (t != null) {
            switch (t) {
            case VALUE_STRING:
                if (clz.isAssignableFrom(String.class)) {
                    return p.f1();
                }
                break;
            case VALUE_NUMBER_INT:
                // Integer tokens are returned only when the base type accepts an Integer;
                // otherwise the value is left for the caller.
                if (clz.isAssignableFrom(Integer.class)) {
                    return p.W0();
                }
                break;
            case VALUE_NUMBER_FLOAT:
                // Floating-point tokens are returned only when the base type accepts a Double.
                if (clz.isAssignableFrom(Double.class)) {
                    return p.Q0();
                }
                break;
            case VALUE_TRUE:
                // Booleans come from the token itself, so no value is read from the parser.
                if (clz.isAssignableFrom(Boolean.class)) {
                    return true;
                }
                break;
            case VALUE_FALSE:
                if (clz.isAssignableFrom(Boolean.class)) {
                    return false;
                }
                break;
            default:
                break;
            }
        }
        // Null means the token does not fit the base type as a plain scalar, so callers need to
        // read the type id instead.
        return null;
    }

    /**
     * Returns a deserializer for the given property.
     */
    public abstract TypeDeserializer forProperty(BeanProperty prop);

    public abstract Object deserializeTypedFromObject(JsonParser jp, DeserializationContext ctxt)
            throws IOException;

    public abstract Object deserializeTypedFromArray(JsonParser jp, DeserializationContext ctxt)
            throws IOException;

    public abstract Object deserializeTypedFromScalar(JsonParser jp, DeserializationContext ctxt)
            throws IOException;

    /**
     * True exactly when getDefaultImpl returns a non-null class.
     */
    public boolean hasDefaultImpl() { return (getDefaultImpl() != null); }
}
