/*
 * Groups several callbacks that share one selector and two untyped fields, whose types depend on
 * how the instance was built. In accept, $r8$classId 0 stores a receipt string and a signature
 * string for the active user. Values other than 0 and 1 tell a RecentPresenterImpl's view that a
 * ContentItem was removed. apply and subscribe ignore the selector and read the fields as a
 * DefinitionStateBuilder plus either an FDefinition or a StringBuilder.
 */
package app.state.builder;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import com.galvenor.fluentu.db.dao.FDefinition;
import com.galvenor.fluentu.utils.game.plan.sesion.state.builder.DefinitionStateBuilder;
import app.content2.ContentItem;
import java.io.File;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import app.recent.RecentPresenterImpl;
import app.recent.RecentView;
import app.sync.ObveNiaPresenter;
import app.util.AppPreferences;

public final class TaskRunner implements ObservableOnSubscribe, BiFunction, Consumer {
    /**
     * Only accept reads this, so apply and subscribe act the same for any value.
     */
    public final int $r8$classId;
    public final Object f$0;
    public final Object f$1;

    /**
     * Unlike the other classes here, the selector comes first, before the two fields.
     */
    public TaskRunner(int i, Object obj, Object obj2) {
        this.$r8$classId = i;
        this.f$0 = obj;
        this.f$1 = obj2;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.$r8$classId) {
            case 0:
                String receipt = (String) this.f$0;
                String signature = (String) this.f$1;
                Throwable error = (Throwable) obj;
                // Both values are keyed by the active user id as read at the moment of this call.
                AppPreferences.getInstance().setIabReceiptJson(AppPreferences.getInstance().getActiveUserId(), receipt);
                AppPreferences.getInstance().setIabSignature(AppPreferences.getInstance().getActiveUserId(), signature);
                return;
            case 1:
                throw new UnsupportedOperationException("sync manager file-saved step: other-generation member (storeFile/messages) not here, not used");
            default:
                RecentPresenterImpl recentPresenterImpl = (RecentPresenterImpl) this.f$0;
                ContentItem contentItem = (ContentItem) this.f$1;
                Boolean removed = (Boolean) obj;
                Intrinsics.checkNotNullParameter(recentPresenterImpl, "this$0");
                Intrinsics.checkNotNullParameter(contentItem, "$contentModel");
                // Throws if the emitted Boolean is null, before the unboxing in the next test.
                Intrinsics.checkNotNull(removed);
                // Only true updates the UI, and false leaves everything as it was.
                if (removed) {
                    RecentView recentView = recentPresenterImpl.view;
                    // With no view attached, the removal is dropped and nothing is shown.
                    if (recentView != null) {
                        recentView.onContentRemoved(contentItem);
                        return;
                    }
                    return;
                }
                return;
        }
    }

    // d(): Datatransport's internal upload step (R8 merged it in; it is not the app's code).
    // invoke(Object): ExoPlayer's internal listener-set event step (R8 merged it in; it is not the app's code).
    // run(): Instabug's internal preferences-provider step (R8 merged it in; it is not the app's code).

    @Override
    public final Object apply(Object list, Object obj) {
        // Combines the bound builder and FDefinition with the emitted FDefinition and List into a
        // new-word event, without reading the selector.
        return DefinitionStateBuilder.createNewWordEvent((DefinitionStateBuilder) this.f$0, (FDefinition) this.f$1, (FDefinition) list, (List) obj);
    }

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        // Each subscription hands the bound StringBuilder and that subscriber's emitter to
        // runQueryIntoEmitter, so the emissions come from that helper.
        DefinitionStateBuilder.runQueryIntoEmitter((DefinitionStateBuilder) this.f$0, (StringBuilder) this.f$1, emitter);
    }
}
