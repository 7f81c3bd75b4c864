package typehandling;

import com.fasterxml.jackson.databind.JavaType;

import java.io.IOException;

import resolution.ResolutionContext;

/**
 * Maps between type ids and types.
 */
public interface TypeIdResolver {
    /**
     * Called when the resolver is initialized.
     */
    void init();

    /**
     * Returns the type id for the given value.
     */
    public String idFromValue(Object value);

    /**
     * Returns the type id for the given value of the given type.
     */
    public String idFromValueAndType(Class clz, Object value);

    /**
     * Type id to use when only the base type is known, with no value.
     */
    public String idFromBaseType();

    /**
     * Returns the type that matches the given id.
     *
     * @throws IOException if the id could not be resolved
     */
    public abstract JavaType typeFromId(ResolutionContext ctxt, String id) throws IOException ;

    /**
     * Describes the ids this resolver knows, for use in messages when an id does not resolve.
     */
    public abstract String getDescForKnownTypeIds();
}
