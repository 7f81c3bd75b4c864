package app.deserializer;

import com.fasterxml.jackson.core.JsonLocation;

/**
 * Object Id that has not been resolved yet.
 */
public final class UnresolvedObjectId
{
    /**
     * Key/id of the object that has not been resolved (unknown id)
     */
    public final Object objectId;

    /**
     * Class of the values being resolved
     */
    public final Class<?> type;

    /**
     * Where in the input the id was referenced, used in the message.
     */
    public final JsonLocation location;

    public UnresolvedObjectId(Object objectId, Class<?> type, JsonLocation location)
    {
        this.objectId = objectId;
        this.type = type;
        this.location = location;
    }

    /**
     * Example: "Object id [7] (for ...) at ..." with the type and location filled in.
     */
    @Override
    public final String toString() {
        return String.format("Object id [%s] (for %s) at %s",
                objectId, l7.h_2.z(type), location);
    }
}
