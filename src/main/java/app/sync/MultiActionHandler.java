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
import com.instabug.library.annotation.AnnotationLayout;
import com.instabug.library.annotation.AnnotationView;
import com.instabug.library.annotation.ShapeSuggestionsLayout;
import com.segment.analytics.Analytics;
import com.segment.analytics.Traits;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import app.addto.AddToItem;
import app.analytics.AnalyticsTraits;
import app.browse.BrowsePresenter;
import com.galvenor.fluentu.utils.rxbus.RxBus;
import definitions.WordLookupPresenter;
import com.galvenor.fluentu.ui.main_flow.browse.BrowseContentModel;
import app.databinding.ActionFragmentBinding;
import app.databinding.PlaylistFragmentBinding;
import app.databinding.WordQuestionBinding;
import app.dialogs.ActionFragment;
import com.galvenor.fluentu.utils.rxbus.events.CaptionsSyncEvent;
import events.ProgressLoadedEvent;
import app.events.ServerErrorModel;
import app.launch.LaunchPresenter;
import app.lists.ItemsView;
import app.lists.LimitedListPresenter;
import app.playlist.PlaylistFragment;
import app.learn.question.WordQuestionFragment;
import app.obvenia.presenter.ReadyForReviewPresenter;
import app.obvenia.presenter.ReadyForReviewView;
import app.shared.CountPresenter;
import app.shared.CountView;
import app.ui.callbacks.VocabPresenter;
import app.ui.callbacks.VocabView2;
import app.util.AppPreferences;

/**
 * One handler type for many callbacks: kind picks the branch inside accept and b, and the other
 * interface methods ignore it and cast target directly.
 */
public final class MultiActionHandler implements Consumer, BiFunction, LoopViewPager.OnTopMarginChangeListener, ly.a_2, ListenerSet.Event, DrmSessionManagerProvider, Continuation,
        com.instabug.featuresrequest.ui.custom.g_2.a_2, AnnotationView.e_2 {
    public final int kind;
    public final Object target;

    public MultiActionHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void accept(Object input) {
        switch (kind) {
            case 0:
                {
                    Map wordsByCaption = (Map) target;
                    FCaption caption = (FCaption) input;
                    long captionPk = caption.getPk();
                    // 1 when all words of the caption are already downloaded
                    caption.setAreWordsDownl(wordsByCaption.containsKey(Long.valueOf(captionPk))
                            && ((Collection) wordsByCaption.get(Long.valueOf(captionPk))).size()
                            >= caption.getWordsCount().intValue() ? 1 : 0);
                    return;
                }
            case 1:
                ((FuFluencyDao) target).insertOrReplaceInTx((List) input);
                return;
            case 2:
                {
                    ProgressManager manager = (ProgressManager) target;
                    List list = (List) input;
                    // The head of the queue is removed before the next progress job starts, so the
                    // same job never runs twice.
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
                    RxBus bus = interactor.eventBus;
                    bus.send(new CaptionsSyncEvent(error.getMessage()));
                    return;
                }
            case 4:
                {
                    SyncInteractorBase interactor = (SyncInteractorBase) target;
                    AbstractDao userDao = interactor.daoProvider.get().getFUserDao();
                    // If the stored user id has no row, nothing is updated.
                    FUser user = (FUser) userDao.load((long) AppPreferences.getInstance().getUserId());
                    if (user != null) {
                        // Both sync timestamps are in epoch seconds.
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
                    VocabView2 listView = presenter.getView();
                    listView.showVocabWords(vocabModels.size(), vocabModels);
                    VocabView2 messageView = presenter.getView();
                    messageView.showMessage(presenter.context.getString(2131886882));
                    return;
                }
            case 6:
                {
                    CountPresenter presenter = (CountPresenter) target;
                    Integer count = (Integer) input;
                    // The count shown is the gain since startCount, clamped at 0, so it never
                    // shows a drop.
                    int difference = count.intValue() - presenter.startCount;
                    CountView view = presenter.view;
                    if (view != null) {
                        view.showCount(difference > 0 ? difference : 0, presenter.source.getTotal(), presenter.source.getLevel().value);
                    }
                    return;
                }
            case 7:
                {
                    LimitedListPresenter presenter = (LimitedListPresenter) target;
                    List list = (List) input;
                    ItemsView view = presenter.view;
                    List shown;
                    if (!presenter.showAll) {
                        int size = list.size();
                        int limit = LimitedListPresenter.previewSize;
                        if (size > limit) {
                            shown = list.subList(0, limit);
                        } else {
                            shown = list;
                        }
                    } else {
                        shown = list;
                    }
                    // The full size is always passed, even when only a preview of previewSize
                    // items is shown.
                    view.showItems(list.size(), shown);
                    return;
                }
            case 8:
                {
                    ReadyForReviewPresenter presenter = (ReadyForReviewPresenter) target;
                    // Only ServerErrorModel shows a message; any other input is ignored.
                    if (input instanceof ServerErrorModel) {
                        ReadyForReviewView view = presenter.view;
                        if (view != null) {
                            view.onMessage(presenter.context.getString(2131886968));
                        }
                    }
                    return;
                }
            case 9:
                {
                    BrowsePresenter presenter = (BrowsePresenter) target;
                    BrowseContentModel browseContentModel = (BrowseContentModel) input;
                    // The content is added before its rating is attached, so whatever addContent
                    // keeps sees the rating only if it holds the same object.
                    presenter.addContent(browseContentModel);
                    RatingSimpleModel model = (RatingSimpleModel) presenter.ratingsSource.ratings.get(browseContentModel.id);
                    if (model != null) {
                        browseContentModel.rating = model.getValue();
                        browseContentModel.ratingCount = model.getCount();
                    }
                    return;
                }
            case 10:
                {
                    LaunchPresenter presenter = (LaunchPresenter) target;
                    Boolean result = (Boolean) input;
                    Timber.d("getVisitorHash result %s", result);
                    // Identify runs at most once per process and waits until a visitor hash has
                    // been stored.
                    if (!FluentUApplication.analyticsIdentified && !TextUtils.isEmpty(AppPreferences.getInstance().getVisitorHash())) {
                        FluentUApplication.analyticsIdentified = true;
                        String userId = Analytics.with(presenter.context).getAnalyticsContext().traits().anonymousId();
                        // The logged-in user id takes precedence over the anonymous id.
                        if (AppPreferences.getInstance().getUserId() > 0) {
                            userId = String.valueOf(AppPreferences.getInstance().getUserId());
                        }
                        Traits traits = new Traits();
                        ArrayList list = AnalyticsTraits.Companion.getTraits();
                        if (!list.isEmpty()) {
                            for (Pair pair : (ArrayList<Pair>) list) {
                                traits.put(pair.first, pair.second);
                            }
                        }
                        Analytics.with(presenter.context).identify(userId, traits, null);
                    }
                    return;
                }
            case 11:
                {
                    WordLookupPresenter presenter = (WordLookupPresenter) target;
                    FCaption caption = (FCaption) input;
                    presenter.captionSync.subscribeToCaptionSync(Collections.singletonList(caption.getContent().longValue()));
                    return;
                }
            default:
                {
                    ActionFragment fragment = (ActionFragment) target;
                    ActionFragmentBinding binding = fragment.binding;
                    binding.actionButton.setEnabled(false);
                    return;
                }
        }
    }

    @Override
    public Object apply(Object first, Object second) {
        List list = (List) first;
        List contentList = (List) second;
        ArrayList items = new ArrayList<>();
        // With no selection every item comes out unselected, and the contains check is skipped.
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
            // Every item built here gets type 3.
            item.type = 3;
            item.id = playlist.getUuid();
            items.add(item);
        }
        return items;
    }

    @Override
    public void b() {
        switch (kind) {
            case 6:
                {
                    eo.f_2 fragment = (jn.a_2) target;
                    eo.b_2 listener = fragment.a_5;
                    if (listener != null) {
                        jn.c_2 callback = ((jn.f_2) listener).c;
                        if (callback != null) {
                            callback.g5();
                        }
                    }
                    return;
                }
            default:
                {
                    AnnotationLayout layout = (AnnotationLayout) target;
                    View hint = layout.b;
                    // In View terms, 0 means VISIBLE and 8 means GONE.
                    if (hint != null && hint.getVisibility() == 0) {
                        layout.b.setVisibility(8);
                    }
                    ShapeSuggestionsLayout suggestions = layout.l;
                    if (suggestions != null) {
                        suggestions.a();
                    }
                    return;
                }
        }
    }

    @Override
    public void d(float offset) {
        PlaylistFragment fragment = (PlaylistFragment) target;
        // While pulling the spinner is shown, and releasing after a pull starts one refresh;
        // pulled is cleared each time the offset is 0 or less.
        if (offset > 0.0F) {
            fragment.pulled = true;
            PlaylistFragmentBinding binding = fragment.binding;
            binding.swipeRefresh.setRefreshing(true);
        } else {
            if (fragment.pulled) {
                fragment.getPresenter().refresh();
            }
            fragment.pulled = false;
        }
    }

    @Override
    public Object then(Task task) {
        TaskCompletionSource completion = (TaskCompletionSource) target;
        if (task.isSuccessful()) {
            completion.setResult(task.getResult());
        } else {
            Exception error = task.getException();
            // A task that failed must carry an exception, and a missing one throws here.
            Objects.requireNonNull(error);
            completion.setException(error);
        }
        return null;
    }

    @Override
    public void onTopMarginChanged(int topMargin) {
        WordQuestionFragment fragment = (WordQuestionFragment) target;
        WordQuestionBinding binding = fragment.binding;
        // The pager's header height is updated before the margin changes, using the header's last
        // measured height.
        binding.pager.headerHeight = binding.header.getMeasuredHeight();
        ((RelativeLayout.LayoutParams) fragment.binding.header.getLayoutParams()).topMargin = topMargin;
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
