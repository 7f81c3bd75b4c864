package app.listing;

import a1.l_2;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import mw.g_2;

/**
 * Consumer that forwards an emitted List to the stored callback; both ids do the same.
 */
public final class ListCallbackConsumer implements g_2 {
    public final int $r8$classId;
    public final l_2.e_2 f$0;

    public ListCallbackConsumer(l_2.f_2 loadCallback, int i) {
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
                l_2.e_2 callback = this.f$0;
                List list = (List) obj;
                Intrinsics.checkNotNullParameter(callback, "$callback");
                callback.a(list);
                return;
            default:
                l_2.e_2 resultCallback = this.f$0;
                List results = (List) obj;
                Intrinsics.checkNotNullParameter(resultCallback, "$callback");
                resultCallback.a(results);
                return;
        }
    }
}
