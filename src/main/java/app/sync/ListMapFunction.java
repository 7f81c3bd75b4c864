/*
 * Expands one Integer key into an Observable of mapped items: the key picks a list from the map
 * and each item passes through a mapper built with the offset, plus the key for kind 0.
 */
package app.sync;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public final class ListMapFunction implements io.reactivex.functions.Function {
    public final int kind;

    public final Map map;
    public final int offset;

    public ListMapFunction(Map map, int offset, int kind) {
        this.kind = kind;
        this.map = map;
        this.offset = offset;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                Integer key = (Integer) obj;
                // A key missing from the map yields null, which fromIterable rejects.
                return Observable.fromIterable((List) this.map.get(key)).map(new ComprehensibleMapper3(this.offset, key));
            default:
                return Observable.fromIterable((List) this.map.get((Integer) obj)).map(new com.google.cloud.speech.v1p1beta1.stub.d_2(this.offset));
        }
    }
}
