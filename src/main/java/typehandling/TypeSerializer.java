package typehandling;

import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.core.type.WritableTypeId;
import com.fasterxml.jackson.databind.BeanProperty;

import java.io.IOException;

import support.Failures;

/**
 * Base class for writing type information.
 */
public abstract class TypeSerializer
{
    /**
     * @return How the type information is included
     */
    public abstract JsonTypeInfo.As getInclusion();

    /**
     * @return Name of the property that holds the type id
     */
    public abstract String getPropertyName();

    /**
     * Returns a serializer for the given property.
     */
    public abstract TypeSerializer forProperty(BeanProperty prop);

    /**
     * @param typeId Type id to use
     */
    public final WritableTypeId writeTypePrefix(JsonToken valueShape, Object typeId) {
        WritableTypeId typeIdDef = new WritableTypeId(valueShape, typeId);
        // cases are positions in JsonTypeInfo.As
        switch (getInclusion().ordinal()) {
        // Cases follow the declaration order of JsonTypeInfo.As (PROPERTY, WRAPPER_OBJECT,
        // WRAPPER_ARRAY, EXTERNAL_PROPERTY, EXISTING_PROPERTY), so reordering that enum would
        // change the mapping.
        case 0:
            typeIdDef.e = WritableTypeId.Inclusion.METADATA_PROPERTY;
            typeIdDef.d = getPropertyName();
            break;
        // EXTERNAL_PROPERTY writes the id next to the value in the enclosing object, so it needs
        // the property name.
        case 3:
            typeIdDef.e = WritableTypeId.Inclusion.PARENT_PROPERTY;
            typeIdDef.d = getPropertyName();
            break;
        // Wrapper styles carry the id in the wrapper itself and need no property name.
        case 2:
            typeIdDef.e = WritableTypeId.Inclusion.WRAPPER_ARRAY;
            break;
        case 1:
            typeIdDef.e = WritableTypeId.Inclusion.WRAPPER_OBJECT;
            break;
        // EXISTING_PROPERTY expects the value's own payload to hold the id.
        case 4:
            typeIdDef.e = WritableTypeId.Inclusion.PAYLOAD_PROPERTY;
            typeIdDef.d = getPropertyName();
            break;
        // Any other ordinal is reported as an internal failure. The throw that follows only ends
        // the branch.
        default:
            Failures.throwInternal();
            throw null;
        }
        return typeIdDef;
    }

    public abstract WritableTypeId writeTypeSuffix(JsonGenerator g, WritableTypeId typeId)
        throws IOException;

    public abstract WritableTypeId writeTypeSuffixForArray(JsonGenerator g, WritableTypeId typeId)
            throws IOException;
}
