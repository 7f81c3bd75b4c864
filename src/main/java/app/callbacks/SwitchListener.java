/*
 * Holds a captured source object and a kind for several callbacks. These run one SQL statement on
 * a database, turn slide offsets into a list refresh in three fragments, emit each first-column id
 * of a cursor through an Observable, hand the source's value to a listener, and pass a pair of
 * maps to DefinitionStateBuilder.buildCheatEvents. Only the slide callback reads kind; the others
 * cast source to the type they need.
 */
package app.callbacks;

import androidx.arch.core.util.Function;
import androidx.sqlite.db.SupportSQLiteDatabase;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.BiFunction;
import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;
import android.database.Cursor;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.binding.RefreshListBinding;
import app.recent.RecentFragment;
import browse.BrowseFragment;
import app.browse2.BrowseFragment2;
import com.galvenor.fluentu.utils.game.plan.sesion.state.builder.DefinitionStateBuilder;

import java.util.Map;

public final class SwitchListener implements Function, ObservableOnSubscribe, ly.a_2,
        BiFunction, ne.n_2.a_2 {

    public final int kind;
    /**
     * Its type depends on which callback is used, for example an SQL string, a fragment, a cursor
     * or a definition state builder.
     */
    public final Object source;

    public SwitchListener(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object apply(Object database) {
        // The SQL text is fixed at construction, the database handle arrives with each call, and
        // nothing is returned.
        String sql = (String) source;
        ((SupportSQLiteDatabase) database).o(sql);
        return null;
    }

    @Override
    public final void d(float slideOffset) {
        switch (kind) {
            case 2:
                {
                    RecentFragment fragment = (RecentFragment) source;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    // Any positive offset arms a refresh and shows the spinner; the flag stays set
                    // across repeated positive calls, so each pull triggers at most one refresh.
                    if (slideOffset > 0.0F) {
                        fragment.isRefreshTriggered = true;
                        RefreshListBinding binding = fragment.binding;
                        // A binding that was never set throws UninitializedPropertyAccessException
                        // naming the property, rather than a plain NullPointerException.
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((SwipeRefreshLayout) binding.swipeRefreshLayout).setRefreshing(true);
                    } else {
                        // pulled back after a pull: trigger the refresh once
                        if (fragment.isRefreshTriggered) {
                            fragment.getRecentPresenter().refresh();
                        }
                        // Cleared on every non-positive offset so that a second return to zero
                        // does not refresh again; for example, offsets 0.4, 0.9 and 0 refresh
                        // once, and a later 0 does nothing.
                        fragment.isRefreshTriggered = false;
                    }
                    return;
                }
            case 3:
                {
                    BrowseFragment fragment = (BrowseFragment) source;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    if (slideOffset > 0.0F) {
                        fragment.isRefreshTriggered = true;
                        // Unlike kind 2, the binding is read directly, so a missing binding shows
                        // up as a NullPointerException.
                        fragment.binding.swipeRefreshLayout.setRefreshing(true);
                    } else {
                        if (fragment.isRefreshTriggered) {
                            fragment.getBrowsePresenter().refresh();
                        }
                        fragment.isRefreshTriggered = false;
                    }
                    return;
                }
            default:
                {
                    // Every kind other than 2 and 3 is treated as the second browse fragment.
                    BrowseFragment2 fragment = (BrowseFragment2) source;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    if (slideOffset > 0.0F) {
                        fragment.isRefreshTriggered = true;
                        fragment.binding.swipeRefreshLayout.setRefreshing(true);
                    } else {
                        if (fragment.isRefreshTriggered) {
                            fragment.getBrowsePresenter().refresh();
                        }
                        fragment.isRefreshTriggered = false;
                    }
                    return;
                }
        }
    }

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        Cursor cursor = (Cursor) source;
        // A null cursor emits no items but still completes.
        if (cursor != null) {
            Timber.i("cursor-size: %s", cursor.getCount());
            try {
                while (cursor.moveToNext()) {
                    long id = cursor.getLong(0);
                    Timber.i("call: %s", id);
                    emitter.onNext(id);
                }
            } finally {
                // The finally block closes the cursor even when onNext throws, so the cursor is
                // released whether or not emission succeeds.
                cursor.close();
            }
        }
        // Completion comes after the close, so subscribers receive every id first; if an exception
        // leaves the loop it propagates, and onComplete is skipped.
        emitter.onComplete();
    }

    @Override
    public final void invoke(Object listener) {
        qc.y_2 state = (qc.y_2) source;
        com.google.android.exoplayer2.w_2.b_2 playerListener = (com.google.android.exoplayer2.w_2.b_2) listener;
        playerListener.W(state.n);
    }

    @Override
    public final Object apply(Object left, Object right) {
        // Both maps pass unchanged to the builder that was captured as the source.
        return DefinitionStateBuilder.buildCheatEvents((DefinitionStateBuilder) source, (Map) left, (Map) right);
    }
}
