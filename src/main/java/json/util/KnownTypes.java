package json.util;

import com.fasterxml.jackson.databind.JavaType;

import java.io.File;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.Currency;
import java.util.HashSet;
import java.util.Locale;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Pattern;

/**
 * Set of fully qualified class names, so lookups compare against Class.getName() strings rather
 * than Class objects.
 */
public final class KnownTypes {
    public static final HashSet<String> KNOWN_TYPES = new HashSet<>();

    static {
        Class[] plainTypes = {UUID.class, AtomicBoolean.class, AtomicInteger.class, AtomicLong.class, StackTraceElement.class, ByteBuffer.class, Void.class};
        // The bound 7 must match the length of plainTypes; adding a type to the array without raising
        // it silently drops the new entry.
        for (int i = 0; i < 7; i++) {
            KNOWN_TYPES.add(plainTypes[i].getName());
        }
        // types that are read from their string form
        Class[] stringTypes = {File.class, URL.class, URI.class, Class.class, JavaType.class, Currency.class, Pattern.class,
                Locale.class, Charset.class, TimeZone.class, InetAddress.class, InetSocketAddress.class,
                StringBuilder.class};
        // Iterates the whole array, so entries can be added here without touching the loop.
        for (Class cls : stringTypes) {
            KNOWN_TYPES.add(cls.getName());
        }
    }
}
