package app.listing;

import androidx.paging.PositionalDataSource;
import io.reactivex.functions.Consumer;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

/**
 * Consumer that forwards an emitted List to the stored callback; both ids do the same.
 */
public final class ListCallbackConsumer implements Consumer {
    public final int $r8$classId;
    public final PositionalDataSource.LoadRangeCallback f$0;

    public ListCallbackConsumer(PositionalDataSource.LoadRangeCallback loadCallback, int i) {
        this.$r8$classId = i;
        this.f$0 = loadCallback;
    }

    /**
     * Any non-List value fails on the cast before the callback runs.
     */
    @Override
    public final void accept(Object obj) {
        switch (this.$r8$classId) {
            case 0:
                PositionalDataSource.LoadRangeCallback callback = this.f$0;
                List list = (List) obj;
                Intrinsics.checkNotNullParameter(callback, "$callback");
                callback.onResult(list);
                return;
            default:
                PositionalDataSource.LoadRangeCallback resultCallback = this.f$0;
                List results = (List) obj;
                Intrinsics.checkNotNullParameter(resultCallback, "$callback");
                resultCallback.onResult(results);
                return;
        }
    }
}
