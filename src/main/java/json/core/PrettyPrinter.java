/*
 * Declares the hooks a generator calls around JSON structure: starting and ending objects and
 * arrays, before their entries, between entries, between a field name and its value, and between
 * root values. An implementation chooses the whitespace and separators. Some hooks take a
 * JsonGenerator and others an OutputGenerator.
 */
package json.core;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.io.SerializedString;
import com.fasterxml.jackson.core.util.Separators;

import generator.OutputGenerator;

import java.io.IOException;

public interface PrettyPrinter {
    /**
     * Shared Separators instance in its default configuration, for implementations to start from.
     */
    static final Separators DEFAULT_SEPARATORS = new Separators();
    /**
     * A single space, for placing between consecutive root-level values.
     */
    static final SerializedString ROOT_VALUE_SEPARATOR = new SerializedString(" ");

    void startObject(JsonGenerator jsonGenerator) throws IOException;

    void endObject(JsonGenerator jsonGenerator, int count) throws IOException;

    void writeRootSeparator(OutputGenerator generator) throws IOException;

    void startArray(JsonGenerator jsonGenerator) throws IOException;

    void beforeObjectEntries(OutputGenerator generator) throws IOException;

    void writeObjectEntrySeparator(JsonGenerator jsonGenerator) throws IOException;

    void writeArrayValueSeparator(JsonGenerator jsonGenerator) throws IOException;

    void beforeArrayValues(OutputGenerator generator) throws IOException;

    void writeFieldValueSeparator(OutputGenerator generator) throws IOException;

    void endArray(JsonGenerator jsonGenerator, int count) throws IOException;

}
