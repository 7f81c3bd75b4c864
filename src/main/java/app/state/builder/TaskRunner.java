package app.state.builder;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import android.content.Context;
import android.content.SharedPreferences;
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

/**
 * Multi-role task; which interface method runs decides how f$0 and f$1 are cast.
 */
public final class TaskRunner implements ObservableOnSubscribe, BiFunction, nc.a_2.a_3, ne.n_2.a_2, xn.c_2, Consumer {
    public final int $r8$classId;
    public final Object f$0;
    public final Object f$1;

    public TaskRunner(int i, Object obj, Object obj2) {
        this.$r8$classId = i;
        this.f$0 = obj;
        this.f$1 = obj2;
    }

    /**
     * Id 0 stores receipt and signature under the active user whatever error arrives.
     */
    @Override
    public final void accept(Object obj) {
        switch (this.$r8$classId) {
            case 0:
                String receipt = (String) this.f$0;
                String signature = (String) this.f$1;
                Throwable error = (Throwable) obj;
                AppPreferences.getInstance().setIabReceiptJson(AppPreferences.getInstance().getActiveUserId(), receipt);
                AppPreferences.getInstance().setIabSignature(AppPreferences.getInstance().getActiveUserId(), signature);
                return;
            case 1:
                ObveNiaPresenter obveNiaPresenter = (ObveNiaPresenter) this.f$0;
                File file = (File) this.f$1;
                Boolean saved = (Boolean) obj;
                obveNiaPresenter.getClass();
                // Unboxing throws if the emitted Boolean is null.
                if (saved) {
                    obveNiaPresenter.storeFile(file);
                    return;
                } else {
                    obveNiaPresenter.messages.show("");
                    return;
                }
            default:
                RecentPresenterImpl recentPresenterImpl = (RecentPresenterImpl) this.f$0;
                ContentItem contentItem = (ContentItem) this.f$1;
                Boolean removed = (Boolean) obj;
                Intrinsics.checkNotNullParameter(recentPresenterImpl, "this$0");
                Intrinsics.checkNotNullParameter(contentItem, "$contentModel");
                // Removal is reported only when the view is still attached; otherwise the result
                // is dropped.
                Intrinsics.checkNotNull(removed);
                if (removed) {
                    RecentView recentView = recentPresenterImpl.view;
                    if (recentView != null) {
                        recentView.onContentRemoved(contentItem);
                        return;
                    }
                    return;
                }
                return;
        }
    }

    @Override
    public final Object d() {
        lc.h_2 owner = (lc.h_2) this.f$0;
        fc.n_2 argument = (fc.n_2) this.f$1;
        return owner.c.a0(argument);
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.$r8$classId) {
            case 3:
                ((rc.i_2) obj).Z();
                return;
            default:
                ((rc.i_2) obj).H();
                return;
        }
    }

    /**
     * Opens private-mode preferences by name and returns null if none are returned.
     */
    @Override
    public final Object run() {
        Context context = (Context) this.f$0;
        String name = (String) this.f$1;
        ip.a_2 holder = ip.a_2.a;
        Intrinsics.checkNotNullParameter(context, "$context");
        Intrinsics.checkNotNullParameter(name, "$name");
        jp.k_2.b.getClass();
        SharedPreferences sharedPreferences = context.getSharedPreferences(name, 0);
        if (sharedPreferences == null) {
            return null;
        }
        return new jp.k_2(sharedPreferences);
    }

    /**
     * Combines the stored definition with the emitted one and a list into a new-word event.
     */
    @Override
    public final Object apply(Object list, Object obj) {
        return DefinitionStateBuilder.createNewWordEvent((DefinitionStateBuilder) this.f$0, (FDefinition) this.f$1, (FDefinition) list, (List) obj);
    }

    /**
     * Streams the built query text into the given emitter.
     */
    @Override
    public final void subscribe(ObservableEmitter emitter) {
        DefinitionStateBuilder.runQueryIntoEmitter((DefinitionStateBuilder) this.f$0, (StringBuilder) this.f$1, emitter);
    }
}
