package app.jackson.support;

import com.fasterxml.jackson.databind.ext.NioPathDeserializer;
import com.fasterxml.jackson.databind.ext.NioPathSerializer;

import app.jackson.loader.ServiceLoaderHelper;

/**
 * Provides serializer and deserializer for NIO {@link java.nio.file.Path}.
 */
public abstract class NioPathProviderBase {

    /**
     * The registered implementation, or null if it could not be created.
     */
    public static final NioPathProviderBase instance = create();


    /**
     * Looks up the provider lazily during class initialization; any failure, including a missing
     * class, leaves instance null, so callers must null-check.
     */
    private static NioPathProviderBase create() {
        NioPathProviderBase b = null;
        try {
            // Loads the concrete NioPathProvider by class, so this base never references
            // java.nio.file directly.
            b = ServiceLoaderHelper.load(NioPathProvider.class, false);
        } catch (Throwable e) {
        }
        return b;
    }

    /**
     * @return NioPathDeserializer instance for given type
     */
    public abstract NioPathDeserializer findDeserializer(Class rawType);

    /**
     * @return NioPathSerializer instance for given type
     */
    public abstract NioPathSerializer findSerializer(Class rawType);
}
