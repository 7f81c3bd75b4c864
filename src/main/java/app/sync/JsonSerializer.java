/*
 * RxJava function that serializes an emitted List to a JSON string with the injected Gson; kind is
 * stored, but every value reaches the default branch.
 */
package app.sync;

import io.reactivex.functions.Function;
import com.google.gson.Gson;

import java.util.List;


public final class JsonSerializer implements Function {
    public final int kind;
    public final Gson gson;

    public JsonSerializer(Gson gson, int kind) {
        this.kind = kind;
        this.gson = gson;
    }

    @Override
    public final Object apply(Object input) {
        switch (kind) {
            default:
                return gson.toJson((List) input);
        }
    }
}
