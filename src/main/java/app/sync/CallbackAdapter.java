/*
 * Bundles unrelated callbacks whose behavior depends on the type code and target passed at
 * construction. Activity results either reload content in an InbetweenContentActivity when the
 * result is OK or go to PlayerBaseActivity's daily goal handler. The two-list function applies
 * alternative-word changes to the local database, removals first, then additions. The listener
 * event disposes a Disposable, and a pull-to-refresh reloads the courses screen's content.
 */
package app.sync;

import io.reactivex.functions.BiFunction;
import org.greenrobot.greendao.query.QueryBuilder;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galvenor.fluentu.db.dao.FuAlternativeWord;
import com.galvenor.fluentu.db.dao.FuAlternativeWordDao;
import com.galvenor.fluentu.net.models.alternative_words.RelationItem;
import com.galvenor.fluentu.ui.inbetween_flow.InbetweenContentActivity;
import com.galvenor.fluentu.ui.youtube.player.PlayerBaseActivity;

import io.reactivex.disposables.Disposable;
import app.content.ContentPresenter;
import courses.list.CoursesFragment;
import courses.list.ReviewPresenter;
import org.greenrobot.greendao.AbstractDao;
import com.google.android.exoplayer2.util.ListenerSet;

import java.util.ArrayList;
import java.util.List;

public final class CallbackAdapter implements BiFunction, ActivityResultCallback, SwipeRefreshLayout.OnRefreshListener, ListenerSet.Event {
    public final int type;
    public final Object target;

    public CallbackAdapter(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        // Type 1 is the only code handled here; every other code goes to the player's daily goal
        // handler.
        switch (this.type) {
            case 1:
                InbetweenContentActivity inbetweenContentActivity = (InbetweenContentActivity) this.target;
                ActivityResult activityResult = (ActivityResult) obj;
                // -1 is Activity.RESULT_OK; cancelled or other results leave the screen unchanged,
                // while OK reloads the current content and then refreshes the UI.
                if (activityResult.getResultCode() == -1) {
                    ((ContentPresenter) inbetweenContentActivity.presenter).loadContentById(inbetweenContentActivity.contentId, inbetweenContentActivity.contentType, false);
                    inbetweenContentActivity.refreshUi();
                }
                return;
            default:
                PlayerBaseActivity.onDailyGoalResult((PlayerBaseActivity) this.target, (ActivityResult) obj);
                return;
        }
    }

    @Override // functions.BiFunction
    public final Object apply(Object obj, Object obj2) {
        // Ignores the type code; the target must be an OfflineContentRepository, whose daoProvider
        // supplies the session for each query and write.
        SyncInteractorBase interactor = (OfflineContentRepository) this.target;
        List removedItems = (List) obj;
        List addedItems = (List) obj2;
        // Either list may be null, which skips that half; the result is TRUE in all cases.
        if (removedItems != null) {
            ArrayList definitionIds = new ArrayList<>();
            ArrayList wordIds = new ArrayList<>();
            // Deletion matches on definition id and word id together, removing only the listed
            // alternative words of each definition.
            for (RelationItem item : (List<RelationItem>) removedItems) {
                definitionIds.add(Integer.valueOf(item.getDefId()));
                wordIds.add(Integer.valueOf(item.getWordId()));
            }
            if (!definitionIds.isEmpty()) {
                List<FuAlternativeWord> words = new ArrayList<>();
                // The two id lists share indexes, so query i matches definitionIds[i] with
                // wordIds[i]; the rows from all queries are gathered and deleted in one
                // transaction.
                for (int i = 0; i < definitionIds.size(); i++) {
                    QueryBuilder<FuAlternativeWord> queryBuilder = interactor.daoProvider.get().getFuAlternativeWordDao().queryBuilder();
                    queryBuilder.where(FuAlternativeWordDao.Properties.Definition.eq(definitionIds.get(i)), FuAlternativeWordDao.Properties.Word.eq(wordIds.get(i)));
                    words.addAll(queryBuilder.list());
                }
                interactor.daoProvider.get().getFuAlternativeWordDao().deleteInTx(words);
            }
        }
        // Deletion runs before insertion, so a word present in both lists ends up stored from the
        // new list.
        if (addedItems != null) {
            AbstractDao fuAlternativeWordDao = interactor.daoProvider.get().getFuAlternativeWordDao();
            ArrayList newWords = new ArrayList<>();
            // New rows carry only the definition and word ids; insertOrReplace overwrites a row
            // with the same key instead of failing on a duplicate.
            for (RelationItem item : (List<RelationItem>) addedItems) {
                FuAlternativeWord word = new FuAlternativeWord();
                word.setDefinition(item.getDefId());
                word.setWord(item.getWordId());
                newWords.add(word);
            }
            fuAlternativeWordDao.insertOrReplaceInTx(newWords);
        }
        return Boolean.TRUE;
    }

    // billing listener callback (no interface of the app declares it)
    public final Object handle() {
        throw new UnsupportedOperationException("connectivity receiver unregister callback: library-internal, not used here");
    }

    @Override // ListenerSet.Event
    public final void invoke(Object obj) {
        ((Disposable) obj).dispose();
    }

    @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
    public final void onRefresh() {
        ((ReviewPresenter) ((CoursesFragment) this.target).presenter).loadContent();
    }
}
