/*
 * Abstract base, extending DataInteractor, for writing one object through a JsonGenerator.
 */
package json.core;

import com.fasterxml.jackson.core.JsonGenerator;

import java.io.IOException;

public abstract class Serializer extends DataInteractor {
    public abstract void serialize(JsonGenerator jsonGenerator, Object obj) throws IOException;

}
