/*
 * Maps an integer key to an Observable over the list stored under that key in the map, turning
 * each element with ComprehensibleMapper3 built from the fixed id and that key.
 */
package app.sync;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import java.util.List;
import java.util.Map;

public final class MapLookupFunction implements Function {
    public final Map entries;
    public final int id;

    public MapLookupFunction(int id, Map entries) {
        this.entries = entries;
        this.id = id;
    }

    @Override
    public final Object apply(Object o) {
        Map entries = this.entries;
        int id = this.id;
        Integer key = (Integer) o;
        return Observable.fromIterable((List) entries.get(key)).map(new ComprehensibleMapper3(id, key));
    }
}
