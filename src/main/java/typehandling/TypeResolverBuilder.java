package typehandling;

import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.databind.DeserializationConfig;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.SerializationConfig;
import com.fasterxml.jackson.databind.jsontype.impl.TypeDeserializerBase;

import typeimpl.StandardResolverBuilder;
import typeimpl.StandardTypeSerializer;

import java.util.Collection;

/**
 * Builds the serializers and deserializers that handle type information.
 */
public interface TypeResolverBuilder<T extends TypeResolverBuilder<T>>
{
    /**
     * Builds a type serializer for the given base type.
     * 
     * @param subtypes Possible subtypes
     */
    StandardTypeSerializer buildTypeSerializer(SerializationConfig config,
            JavaType baseType, Collection subtypes);
    

    /**
     * Builds a type deserializer for the given base type.
     *
     * @param subtypes Possible subtypes
     */
    public TypeDeserializerBase buildTypeDeserializer(DeserializationConfig config,
            JavaType baseType, Collection subtypes);

    /**
     * Class used when input carries no type id; may be null.
     */
    public Class<?> getDefaultImplClass();

    /**
     * Returns a builder whose ids resolve against the given class.
     */
    public StandardResolverBuilder idResolverForClass(Class clazz);

    /**
     * Returns a builder for the given id kind and id resolver.
     */
    public StandardResolverBuilder idResolver(JsonTypeInfo.Id idType, TypeIdResolver idResolver);
}
