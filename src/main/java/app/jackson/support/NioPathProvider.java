/*
 * Hands out Jackson's NIO Path serializer and deserializer, each created fresh per call, or null
 * for other types.
 */
package app.jackson.support;

import com.fasterxml.jackson.databind.ext.NioPathDeserializer;
import com.fasterxml.jackson.databind.ext.NioPathSerializer;

import java.nio.file.Path;

public class NioPathProvider extends NioPathProviderBase {

    public final Class<?> pathType;

    public NioPathProvider() {
        pathType = Path.class;
    }

    @Override
    public final NioPathDeserializer findDeserializer(Class rawType) {
        if (rawType == pathType)
            return new NioPathDeserializer();
        return null;
    }

    @Override
    public final NioPathSerializer findSerializer(Class rawType) {
        // Unlike the identity check above, this also gives a serializer to any Path implementation
        // class; deserialization matches only Path itself.
        if (pathType.isAssignableFrom(rawType))
            return new NioPathSerializer();
        return null;
    }
}
