/*
 * Groups callbacks chosen by the type code and target. A pull offset marks a pending refresh on a
 * CoursesFragment and triggers the load when the pull is released. Activity results on an
 * InbetweenContentActivity finish it, start a learning session, show an alert or reload content.
 * The two-list function replaces word items in the local database, and the listener event passes a
 * Player's playback parameters or media metadata to each listener.
 */
package app.sync;

import io.reactivex.functions.BiFunction;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.galvenor.fluentu.db.dao.FuWordItem;
import com.galvenor.fluentu.net.models.alternative_words.WordModel;
import com.galvenor.fluentu.ui.inbetween_flow.InbetweenContentActivity;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.util.ListenerSet;

import app.content.ContentPresenter;
import courses.list.CoursesFragment;
import courses.list.ReviewPresenter;
import org.greenrobot.greendao.AbstractDao;

import java.util.ArrayList;
import java.util.List;

public final class ResultHandler implements BiFunction, ActivityResultCallback, ListenerSet.Event {
    public final int type;
    public final Object target;

    public ResultHandler(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    // pull offset of the list (no listener interface of the app declares it)
    public final void onOffsetChanged(float offset) {
        CoursesFragment coursesFragment = (CoursesFragment) this.target;
        // Any positive offset marks a pending sync and shows the spinner; the load runs once the
        // offset returns to zero or below, and the flag is cleared so a later release does not
        // reload again.
        if (offset > 0.0f) {
            coursesFragment.pendingSync = true;
            coursesFragment.binding.refreshLayout.setRefreshing(true);
        } else {
            if (coursesFragment.pendingSync) {
                ((ReviewPresenter) coursesFragment.presenter).loadContent();
            }
            coursesFragment.pendingSync = false;
        }
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        InbetweenContentActivity inbetweenContentActivity = (InbetweenContentActivity) this.target;
        ActivityResult activityResult = (ActivityResult) obj;
        int resultCode = activityResult.getResultCode();
        // -1 is Activity.RESULT_OK; codes 5656 and 6565 are handled by value here and every other
        // code is ignored.
        if (resultCode != -1) {
            if (resultCode == 5656) {
                inbetweenContentActivity.finish();
                return;
            } else if (resultCode == 6565) {
                inbetweenContentActivity.startLearnSession();
                return;
            } else {
                return;
            }
        }
        Intent intent = activityResult.getData();
        // RESULT_OK with no data intent does nothing.
        if (intent != null) {
            if (intent.getBooleanExtra("no_internet", false)) {
                inbetweenContentActivity.showAlertDialog();
                return;
            }
            long currentContentId = inbetweenContentActivity.contentId;
            Intent data = activityResult.getData();
            // Falls back to the current id when the extra is absent, so the same content is
            // reloaded; the presenter is attached again before loading.
            long newContentId = data.getLongExtra("audioContentIdBundleKey", currentContentId);
            inbetweenContentActivity.contentId = newContentId;
            ContentPresenter contentPresenter = (ContentPresenter) inbetweenContentActivity.presenter;
            contentPresenter.attach(inbetweenContentActivity);
            contentPresenter.loadContentById(newContentId, inbetweenContentActivity.contentType, false);
        }
    }

    @Override // functions.BiFunction
    public final Object apply(Object obj, Object obj2) {
        // Ignores the type code; the target must be an OfflineContentRepository.
        SyncInteractorBase interactor = (OfflineContentRepository) this.target;
        List removedKeys = (List) obj;
        List addedWords = (List) obj2;
        if (removedKeys != null) {
            // Removals are by primary key and run before insertions, so a key in both lists ends
            // up holding the new word.
            interactor.daoProvider.get().getFuWordItemDao().deleteByKeyInTx(removedKeys);
        }
        if (addedWords != null) {
            AbstractDao fuWordItemDao = interactor.daoProvider.get().getFuWordItemDao();
            ArrayList items = new ArrayList<>();
            for (WordModel model : (List<WordModel>) addedWords) {
                FuWordItem item = new FuWordItem();
                // The model id becomes the primary key, so insertOrReplace overwrites an existing
                // word with that id.
                item.setPk(model.getId());
                item.setWord(model.getWord());
                items.add(item);
            }
            fuWordItemDao.insertOrReplaceInTx(items);
        }
        return Boolean.TRUE;
    }

    @Override // ListenerSet.Event
    public final void invoke(Object obj) {
        // Type 3 sends playback parameters; every other code sends media metadata, both read from
        // the target Player at the moment of the call.
        switch (this.type) {
            case 3:
                Player progressTracker = (Player) this.target;
                ((Player.Listener) obj).onPlaybackParametersChanged(progressTracker.getPlaybackParameters());
                return;
            default:
                Player player = (Player) this.target;
                ((Player.Listener) obj).onMediaMetadataChanged(player.getMediaMetadata());
                return;
        }
    }
}
