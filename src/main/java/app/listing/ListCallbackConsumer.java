/*
 * Passes a loaded list to a paging LoadRangeCallback when used as an RxJava Consumer. Both kind
 * values do the same work: cast the emitted value to a List and hand it to onResult, so kind does
 * not change the outcome.
 */
package app.listing;

import androidx.paging.PositionalDataSource;
import io.reactivex.functions.Consumer;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class ListCallbackConsumer implements Consumer {
    public final int kind;
    public final PositionalDataSource.LoadRangeCallback callback;

    public ListCallbackConsumer(PositionalDataSource.LoadRangeCallback callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                PositionalDataSource.LoadRangeCallback callback = this.callback;
                // An emission that is not a List throws ClassCastException before the callback is
                // reached.
                List list = (List) obj;
                Intrinsics.checkNotNullParameter(callback, "$callback");
                callback.onResult(list);
                return;
            default:
                PositionalDataSource.LoadRangeCallback resultCallback = this.callback;
                List results = (List) obj;
                Intrinsics.checkNotNullParameter(resultCallback, "$callback");
                resultCallback.onResult(results);
                return;
        }
    }
}
