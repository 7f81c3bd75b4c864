/*
 * Keeps one shared Jackson JsonMapper, with a writer and a reader made from it in the static
 * initializer, and turns objects into JSON bytes through that mapper.
 */
package app.json;

import com.fasterxml.jackson.databind.ObjectReader;
import com.fasterxml.jackson.databind.ObjectWriter;

import java.io.IOException;

public final class JsonHelper {

    public final static com.fasterxml.jackson.databind.json.JsonMapper mapper;
    public final static  ObjectWriter writer;
    public final static ObjectReader reader;

    static {
        mapper = new com.fasterxml.jackson.databind.json.JsonMapper();

        writer = mapper.writer();
        // a pretty-printing writer is built here, but its result is not kept
        mapper.writer().withDefaultPrettyPrinter();

        // This reader is bound to a single target class, so everything read through it comes back
        // as that type.
        reader = mapper.readerFor(w6.f_2.class);
    }

    public static byte[] toBytes(Object pojo) throws IOException {
        return mapper.writeValueAsBytes(pojo);
    }

}
