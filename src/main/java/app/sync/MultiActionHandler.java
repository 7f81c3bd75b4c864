/*
 * A single callback class serves many RxJava, ExoPlayer, Play Services task and view call sites.
 * The constructor stores a target object and a kind, and each interface method casts target to the
 * type its caller expects. accept dispatches on kind to the matching consumer branch, while apply,
 * then, onTopMarginChanged, invoke and get ignore kind and each serve one use. Instances share no
 * state, and a target of the wrong type for a kind fails only when the branch casts it.
 */
package app.sync;

import androidx.core.util.Pair;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.drm.DrmSessionManagerProvider;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import org.greenrobot.greendao.AbstractDao;
import timber.log.Timber;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import com.galvenor.fluentu.FluentUApplication;
import com.galvenor.fluentu.db.dao.FCaption;
import com.galvenor.fluentu.db.dao.FUser;
import com.galvenor.fluentu.db.dao.FuFluencyDao;
import com.galvenor.fluentu.db.dao.FuPlaylist;
import com.galvenor.fluentu.interactors.SyncCaptionsInteractor;
import com.galvenor.fluentu.interactors.model.RatingSimpleModel;
import com.galvenor.fluentu.ui.custom.learn_mode.LoopViewPager;
import com.segment.analytics.Analytics;
import com.segment.analytics.Traits;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import app.addto.AddToItem;
import com.galvenor.fluentu.utils.analitycs.AbTestUtils;
import app.browse.BrowsePresenter;
import com.galvenor.fluentu.utils.rxbus.RxBus;
import definitions.WordLookupPresenter;
import com.galvenor.fluentu.ui.main_flow.browse.BrowseContentModel;
import app.databinding.WordQuestionBinding;
import com.galvenor.fluentu.utils.rxbus.events.CaptionsSyncEvent;
import events.ProgressLoadedEvent;
import app.events.ServerErrorModel;
import com.galvenor.fluentu.ui.start.StartPresenterImpl;
import app.content.ContentPresenter;
import app.content.ContentView2;
import app.learn.question.WordQuestionFragment;
import app.obvenia.presenter.ReadyForReviewPresenter;
import app.obvenia.presenter.ReadyForReviewView;
import app.ui.callbacks.VocabPresenter;
import app.ui.callbacks.VocabView2;
import app.util.AppPreferences;
import com.galvenor.fluentu.R;

public final class MultiActionHandler implements Consumer, BiFunction, LoopViewPager.OnTopMarginChangeListener, ListenerSet.Event, DrmSessionManagerProvider, Continuation {
    /**
     * Chooses the branch in accept and b; the other interface methods never read it.
     */
    public final int kind;
    /**
     * The object the active branch casts and acts on, such as a DAO, presenter, map, player or
     * completion source; its real type must match kind.
     */
    public final Object target;

    public MultiActionHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void accept(Object input) {
        // Each case casts target and input to its own types, so input must be the item that the
        // matching stream emits for that kind.
        switch (kind) {
            case 0:
                {
                    Map wordsByCaption = (Map) target;
                    FCaption caption = (FCaption) input;
                    // The containsKey check runs first, so a caption with no entry gets 0 instead
                    // of reading a null collection. For example, wordsCount 5 with 5 entries gives
                    // 1, and with 4 entries gives 0.
                    long captionPk = caption.getPk();
                    // 1 when all words of the caption are already downloaded
                    caption.setAreWordsDownl(wordsByCaption.containsKey(Long.valueOf(captionPk))
                            && ((Collection) wordsByCaption.get(Long.valueOf(captionPk))).size()
                            >= caption.getWordsCount().intValue() ? 1 : 0);
                    return;
                }
            // Case 1 writes the whole emitted list to the fluency table in one transaction,
            // replacing rows whose keys already exist.
            case 1:
                ((FuFluencyDao) target).insertOrReplaceInTx((List) input);
                return;
            case 2:
                {
                    ProgressManager manager = (ProgressManager) target;
                    List list = (List) input;
                    // Case 2 removes the head of the pending log queue before the event is posted,
                    // and calls flushPendingLogs only after the loaded list has been sent on the
                    // bus.
                    manager.pendingLogQueue.poll();
                    manager.eventBus.send(new ProgressLoadedEvent(list));
                    manager.flushPendingLogs();
                    return;
                }
            case 3:
                {
                    SyncInteractorBase interactor = (SyncCaptionsInteractor) target;
                    Throwable error = (Throwable) input;
                    Timber.d("getSubscribeToCaptionSync: throwable");
                    error.printStackTrace();
                    Timber.e(error);
                    // Case 3 reports a failed caption sync. The error is logged twice, and its
                    // message, which may be null, goes to bus subscribers as a CaptionsSyncEvent.
                    RxBus bus = interactor.eventBus;
                    bus.send(new CaptionsSyncEvent(error.getMessage()));
                    return;
                }
            case 4:
                {
                    SyncInteractorBase interactor = (SyncInteractorBase) target;
                    // Case 4 stamps the stored user with the sync time in whole seconds, so 12_345
                    // ms becomes 12. If no row exists for the saved user id, nothing is written.
                    AbstractDao userDao = interactor.daoProvider.get().getFUserDao();
                    FUser user = (FUser) userDao.load((long) AppPreferences.getInstance().getUserId());
                    if (user != null) {
                        user.setLastContentStatusSync(System.currentTimeMillis() / 1000L);
                        user.setListSyncDate(System.currentTimeMillis() / 1000L);
                        userDao.update(user);
                    }
                    return;
                }
            case 5:
                {
                    VocabPresenter presenter = (VocabPresenter) target;
                    List vocabModels = (List) input;
                    // Case 5 shows the updated vocab list with its size, then a confirmation
                    // message. getView is called for each, so both go to the presenter's current
                    // view.
                    VocabView2 listView = presenter.getView();
                    listView.showVocabWords(vocabModels.size(), vocabModels);
                    VocabView2 messageView = presenter.getView();
                    messageView.showMessage(presenter.context.getString(R.string.removed_from_already_known));
                    return;
                }
            case 6:
                {
                    // The count presenter (startCount, source, showCount view) is nowhere in the app.
                    throw new UnsupportedOperationException("count gain consumer: class not in the tree, not used here");
                }
            case 7:
                {
                    ContentPresenter presenter = (ContentPresenter) target;
                    List list = (List) input;
                    ContentView2 view = presenter.view;
                    List shown;
                    // Case 7: unless content is premium-locked, at most columnCount captions are
                    // shown, yet the full count is passed. For example, 10 captions with
                    // columnCount 4 show 4 and report 10.
                    if (!presenter.premiumLocked) {
                        int size = list.size();
                        int limit = ContentPresenter.columnCount;
                        if (size > limit) {
                            // subList is a view backed by the emitted list, not a copy.
                            shown = list.subList(0, limit);
                        } else {
                            shown = list;
                        }
                    } else {
                        shown = list;
                    }
                    view.showCaptions(list.size(), shown);
                    return;
                }
            case 8:
                {
                    ReadyForReviewPresenter presenter = (ReadyForReviewPresenter) target;
                    // Case 8 reacts only to ServerErrorModel inputs and skips the message when the
                    // presenter has no view.
                    if (input instanceof ServerErrorModel) {
                        ReadyForReviewView view = presenter.view;
                        if (view != null) {
                            view.onMessage(presenter.context.getString(R.string.server_error));
                        }
                    }
                    return;
                }
            case 9:
                {
                    // No browse presenter of the app has addContent or a ratingsSource.
                    throw new UnsupportedOperationException("browse content rating consumer: class not in the tree, not used here");
                }
            case 10:
                {
                    StartPresenterImpl presenter = (StartPresenterImpl) target;
                    Boolean result = (Boolean) input;
                    Timber.d("getVisitorHash result %s", result);
                    // Case 10 identifies the user with analytics at most once per process. The
                    // static flag is set before identify, and an empty visitor hash defers
                    // identification to a later call.
                    if (!FluentUApplication.analyticsIdentified && !TextUtils.isEmpty(AppPreferences.getInstance().getVisitorHash())) {
                        FluentUApplication.analyticsIdentified = true;
                        // The anonymous id is the fallback; a saved user id above 0 replaces it.
                        String userId = Analytics.with(presenter.getContext()).getAnalyticsContext().traits().anonymousId();
                        if (AppPreferences.getInstance().getUserId() > 0) {
                            userId = String.valueOf(AppPreferences.getInstance().getUserId());
                        }
                        Traits traits = new Traits();
                        // Each A/B test pair becomes one trait, with first as the key and second
                        // as the value; an empty list sends an empty Traits.
                        List list = AbTestUtils.Companion.getAbTestListForMixpanel(presenter.getSharedHelper());
                        if (!list.isEmpty()) {
                            for (kotlin.Pair pair : (List<kotlin.Pair>) list) {
                                traits.put((String) pair.getFirst(), pair.getSecond());
                            }
                        }
                        Analytics.with(presenter.getContext()).identify(userId, traits, null);
                    }
                    return;
                }
            case 11:
                {
                    WordLookupPresenter presenter = (WordLookupPresenter) target;
                    FCaption caption = (FCaption) input;
                    // Case 11 starts a caption sync for just the content id of the emitted
                    // caption.
                    presenter.captionSync.subscribeToCaptionSync(Collections.singletonList(caption.getContent().longValue()));
                    return;
                }
            default:
                {
                    // The action fragment with an actionButton binding is nowhere in the app.
                    throw new UnsupportedOperationException("action button disabling consumer: class not in the tree, not used here");
                }
        }
    }

    @Override
    public Object apply(Object first, Object second) {
        List list = (List) first;
        List contentList = (List) second;
        ArrayList items = new ArrayList<>();
        // With an empty selection list, every item is unselected without calling contains.
        boolean hasSelection = !list.isEmpty();
        for (FuPlaylist playlist : (List<FuPlaylist>) contentList) {
            AddToItem item = new AddToItem();
            if (hasSelection) {
                item.selected = list.contains(playlist.getUuid());
            } else {
                item.selected = false;
            }
            String title = playlist.getTitle();
            item.name = title;
            item.type = 3;
            item.id = playlist.getUuid();
            items.add(item);
        }
        return items;
    }

    // Instabug feature-request and annotation-layout callbacks
    public void b() {
        switch (kind) {
            case 6:
                throw new UnsupportedOperationException("Instabug feature-request vote callback: library-internal, not used here");
            default:
                throw new UnsupportedOperationException("Instabug annotation layout hint callback: library-internal, not used here");
        }
    }

    // overscroll pull offset of a playlist fragment
    public void d(float offset) {
        // The playlist fragment with its pulled flag and swipeRefresh binding is nowhere in the app.
        throw new UnsupportedOperationException("playlist overscroll pull listener: class not in the tree, not used here");
    }

    @Override
    public Object then(Task task) {
        TaskCompletionSource completion = (TaskCompletionSource) target;
        if (task.isSuccessful()) {
            completion.setResult(task.getResult());
        } else {
            Exception error = task.getException();
            // If an unsuccessful task reports no exception, this throws NullPointerException and
            // the completion source is never completed.
            Objects.requireNonNull(error);
            completion.setException(error);
        }
        return null;
    }

    @Override
    public void onTopMarginChanged(int topMargin) {
        WordQuestionFragment fragment = (WordQuestionFragment) target;
        WordQuestionBinding binding = fragment.binding;
        // The scroll view's measured height is copied to the pager before the new top margin is
        // written into the existing layout params object.
        binding.pager.parentMesher = binding.scrollView.getMeasuredHeight();
        ((RelativeLayout.LayoutParams) fragment.binding.scrollView.getLayoutParams()).topMargin = topMargin;
    }

    @Override
    public void invoke(Object listener) {
        Player.Listener playerListener = (Player.Listener) listener;
        playerListener.onTracksChanged(((Player) target).getCurrentTracks());
    }

    @Override
    public DrmSessionManager get(MediaItem mediaItem) {
        return (DrmSessionManager) target;
    }
}
