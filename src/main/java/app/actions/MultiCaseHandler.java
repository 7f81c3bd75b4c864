/*
 * Packs many small callbacks into one object. The kind fixed at construction selects one branch in
 * accept, apply or invoke, and target is the object that branch acts on. The same kind number
 * means different things in each method, so a handler built as an RxJava Consumer must carry the
 * kind of the wanted accept branch. The accept branches react to errors, lists, items and bus
 * events for presenters, repositories and adapters. The apply branches map a value to a stored
 * result or a follow-on stream. invoke forwards a media item or timeline change to a player
 * listener together with reason.
 */
package app.actions;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import kotlin.jvm.internal.Intrinsics;
import android.database.Cursor;
import android.text.TextUtils;

import com.galvenor.fluentu.R;
import com.galvenor.fluentu.db.dao.FuCTRsortContent;
import com.galvenor.fluentu.interactors.model.ContentThumbnailResponse;
import com.galvenor.fluentu.interactors.model.RatingSimpleModel;
import com.galvenor.fluentu.interactors.model.VocabWord;
import com.galvenor.fluentu.net.models.ErrorRevisionModel;
import com.galvenor.fluentu.net.models.assignments.AssignmentsActionResponse;
import com.galvenor.fluentu.utils.game.plan.items.GameItemsBuilder;
import com.galvenor.fluentu.utils.game.plan.sesion.state.builder.FakeDefinitionBuilder;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import com.galvenor.fluentu.databinding.LayoutNewFlashcardSetBinding;
import com.galvenor.fluentu.ui.wordlookup.add_word.presenter.NewFlashcardSetPresenter;

import com.galvenor.fluentu.ui.main_flow.browse.BrowseContentModel;
import app.content2.ContentAdapter;

import app.browse.BrowsePresenter;


import app.flashcard.ui.FlashcardCreateDialog;


import io.reactivex.disposables.Disposable;

import app.content2.ContentItem;

import app.drawer.DrawerPresenterImpl;
import app.drawer.DrawerView;

import com.galvenor.fluentu.db.room.FAssignment;


import events.CaptionsReloadEvent;
import events.ClearStatusEvent;
import events.DrawerRefreshEvent;
import events.PendingNavigationEvent;
import events.RestartSyncEvent;
import app.events.ServerErrorModel;

import com.galvenor.fluentu.utils.rxbus.events.ProgressModel;


import app.obvenia.presenter.ContentObveNiaPresenter;
import app.obvenia.presenter.ObveNiaView2;


import logging.Logger2;

import io.reactivex.android.schedulers.AndroidSchedulers;


import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.util.ListenerSet;

import androidx.paging.PositionalDataSource;
import androidx.recyclerview.widget.DiffUtil;

import app.inbetween.CaptionsPresenterImpl;
import app.inbetween.MyVocabPresenterImpl;

import app.stats.FlashcardQuery;

import app.sync.AssignmentRepository;
import app.sync.ComprehensibleRepository;
import app.sync.SyncInteractorBase;
import app.sync.ContentStatusRepository;
import repositories.UserSyncRepository;



import search.SearchPresenter;

import sections.BrowseSectionPresenter;
import sections.BrowseSectionView;

import app.util.AppPreferences;

import org.greenrobot.greendao.database.Database;

public final class MultiCaseHandler implements ListenerSet.Event, Function, Consumer {
    /**
     * Selects the branch in each of the three methods; a value matched by no case falls to that
     * method's default branch, so accept, apply and invoke each have a catch-all.
     */
    public final int kind;
    /**
     * The object the chosen branch casts and acts on; its expected type depends on both the kind
     * and which method is called, and a mismatch ends in a ClassCastException.
     */
    public final Object target;
    // The media item transition or timeline change reason that invoke hands the listener.
    public final int reason;

    /**
     * Leaves reason at 0, which suits accept, apply, or an invoke call where the reason given to
     * the listener does not matter.
     */
    public MultiCaseHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
        this.reason = 0;
    }

    /**
     * Used when invoke must pass a specific transition or change reason to the player listener.
     */
    public MultiCaseHandler(int reason, Object target, int kind) {
        this.kind = kind;
        this.target = target;
        this.reason = reason;
    }


    @Override // functions.Consumer
    public final void accept(Object value) {
        // value holds whatever the selected branch expects: an error, a list, an item or an
        // event.
        switch (kind) {
            // Error path: the throwable goes to the app logger and to standard error, then to the
            // repository so it can react to the failure.
            case 0:
                ComprehensibleRepository comprehensibleRepository = (ComprehensibleRepository) target;
                Throwable th = (Throwable) value;
                Logger2.error(th);
                th.printStackTrace();
                comprehensibleRepository.handleError(th);
                return;
            case 1:
                UserSyncRepository syncRepository = (UserSyncRepository) target;
                Boolean bool = (Boolean) value;
                // getClass here only forces a NullPointerException when no repository was
                // supplied.
                syncRepository.getClass();
                AppPreferences preferences = AppPreferences.getInstance();
                // Stores the time of the last definitions sync in whole seconds, per language:
                // 5250 ms since the epoch becomes 5, saved under the key followed by the user's
                // language, so each language keeps its own timestamp.
                long timestamp = System.currentTimeMillis() / 1000;
                String suffix = preferences.getUserLang();
                preferences.prefs.edit().putLong("last_definitions_sync_timestamp" + suffix, timestamp).apply();
                return;
            case 2:
                MyVocabPresenterImpl myVocabPresenterImpl = (MyVocabPresenterImpl) target;
                // The loaded words replace the presenter's list before any audio is gathered, and
                // auto-play is marked as done.
                myVocabPresenterImpl.vocabWords = (List<VocabWord>) value;
                myVocabPresenterImpl.autoPlayed = true;
                // The set drops repeated audio entries, so words that share one clip preload it
                // once; with no words nothing is preloaded.
                HashSet hashSet = new HashSet();
                Iterator it = myVocabPresenterImpl.vocabWords.iterator();
                while (it.hasNext()) {
                    hashSet.add(((VocabWord) it.next()).getAudio());
                }
                if (!hashSet.isEmpty()) {
                    // The preload list is built from the set, so its order need not follow the
                    // order of the words.
                    myVocabPresenterImpl.ttsEngine.preloadAudio(new ArrayList(hashSet));
                    return;
                }
                return;
            case 3:
                CaptionsPresenterImpl captionsPresenterImpl = (CaptionsPresenterImpl) target;
                captionsPresenterImpl.getClass();
                // A revision error is shown here only when its event type is 1; a revision error
                // of any other type matches none of the checks below and is dropped.
                if (value instanceof ErrorRevisionModel) {
                    ErrorRevisionModel err = (ErrorRevisionModel) value;
                    if (err.getEventType() == 1) {
                        captionsPresenterImpl.view.showError(captionsPresenterImpl.context.getString(R.string.revision_increase_error));
                        return;
                    }
                }
                if (value instanceof ServerErrorModel) {
                    captionsPresenterImpl.view.showError(captionsPresenterImpl.context.getString(R.string.error_caption_service));
                    return;
                } else if (value instanceof CaptionsReloadEvent) {
                    captionsPresenterImpl.view.hideCaptionsLoading();
                    captionsPresenterImpl.loadCaptions();
                    return;
                } else {
                    return;
                }
            case 4:
                ContentObveNiaPresenter obveNiaPresenterImpl = (ContentObveNiaPresenter) target;
                obveNiaPresenterImpl.getClass();
                // Only server errors are shown, and only while a view is attached; every other
                // value is dropped.
                if (value instanceof ServerErrorModel) {
                    ObveNiaView2 view = obveNiaPresenterImpl.view;
                    if (view != null) {
                        view.showToast(view.getContext().getString(R.string.error_caption_service));
                        return;
                    }
                    return;
                }
                return;
            case 5:
                ((PositionalDataSource.LoadRangeCallback) target).onResult((List) value);
                return;
            case 6:
                ContentAdapter contentAdapter = (ContentAdapter) target;
                ContentItem contentItem = (ContentItem) value;
                DiffUtil.ItemCallback diffCallback = ContentAdapter.diffCallback;
                // The list the adapter currently shows.
                List items = contentAdapter.getCurrentList();
                // Finds the item's position by equality in the shown list and redraws just that
                // row rather than the whole list.
                int indexOf = items.indexOf(contentItem);
                Logger2.debug("updateDownloaded notifyItemChanged pos= " + indexOf);
                contentAdapter.notifyItemChanged(indexOf);
                return;
            case 7:
                BrowsePresenter browsePresenter = (BrowsePresenter) target;
                browsePresenter.getClass();
                // Invalidating the current paged data source makes the paging library load the
                // browse list again.
                browsePresenter.getDataSourceFactory().getDataSource().invalidate();
                return;
            case 8:
                DrawerPresenterImpl drawerPresenterImpl = (DrawerPresenterImpl) target;
                // With no view attached every event is ignored, so nothing below touches a missing
                // view.
                if (drawerPresenterImpl.view != null) {
                    if (value instanceof ErrorRevisionModel) {
                        ErrorRevisionModel err2 = (ErrorRevisionModel) value;
                        // Event type 4 is the one the drawer shows; a revision error of another
                        // type reaches none of the branches below.
                        if (err2.getEventType() == 4) {
                            DrawerView drawerView = drawerPresenterImpl.view;
                            drawerView.showError(drawerView.getViewContext().getString(R.string.revision_increase_error));
                            return;
                        }
                    }
                    if (value instanceof DrawerRefreshEvent) {
                        // A refresh event rebuilds the drawer contents.
                        drawerPresenterImpl.reloadDrawer();
                        return;
                    } else if (value instanceof PendingNavigationEvent) {
                        // The user is refreshed first; a stored pending screen is then opened and
                        // cleared when the user has content or flashcard access, and without
                        // either it stays stored for a later event.
                        drawerPresenterImpl.view.refreshUser();
                        if (AppPreferences.getInstance().getPendingScreen() != null) {
                            AppPreferences appPreferences = AppPreferences.getInstance();
                            if (drawerPresenterImpl.hasContentAccess()) {
                                drawerPresenterImpl.view.openPendingScreen(appPreferences.getPendingScreen());
                                appPreferences.setPendingScreen(null);
                                return;
                            } else if (drawerPresenterImpl.hasFlashcardAccess()) {
                                drawerPresenterImpl.view.openPendingScreen(appPreferences.getPendingScreen());
                                appPreferences.setPendingScreen(null);
                                return;
                            } else {
                                return;
                            }
                        } else {
                            return;
                        }
                    } else if (value instanceof ClearStatusEvent) {
                        // Empties both status caches so content and flashcard status are read
                        // fresh afterwards.
                        ContentStatusRepository contentStatusRepository = drawerPresenterImpl.contentStatusRepository;
                        contentStatusRepository.contentCache.clear();
                        contentStatusRepository.flashcardCache.clear();
                        return;
                    } else if (value instanceof RestartSyncEvent) {
                        // A sync still running is disposed before a new one starts, so at most one
                        // sync subscription is held; if the view is gone, no new sync is started.
                        Disposable disposable = drawerPresenterImpl.syncDisposable;
                        if (disposable != null && !disposable.isDisposed()) {
                            drawerPresenterImpl.syncDisposable.dispose();
                        }
                        DrawerView drawerView = drawerPresenterImpl.view;
                        if (drawerView != null) {
                            // The new disposable is stored so the next restart event can cancel
                            // it.
                            drawerPresenterImpl.syncDisposable = drawerPresenterImpl.syncInteractor.syncUserAndLoadContentlist(drawerView.getContext());
                            return;
                        }
                        return;
                    } else {
                        return;
                    }
                } else {
                    return;
                }
            case 9:
                SearchPresenter searchPresenter = (SearchPresenter) target;
                BrowseContentModel contentItem2 = (BrowseContentModel) value;
                Intrinsics.checkNotNullParameter(searchPresenter, "this$0");
                Intrinsics.checkNotNullParameter(contentItem2, "browseContentModel");
                RatingSimpleModel ratingModel = null;
                // Flashcards are read from the already loaded flashcard rating map; other content
                // loads the content ratings first and then reads by id. With no rating for the id,
                // the item keeps its current values.
                if (Intrinsics.areEqual(contentItem2.contentType, "Flashcard")) {
                    ratingModel = (RatingSimpleModel) searchPresenter.getRatingContentInteractor().getFlashcardRating().get(contentItem2.id);
                } else {
                    searchPresenter.getRatingContentInteractor().loadContentRating();
                    ratingModel = (RatingSimpleModel) searchPresenter.getRatingContentInteractor().getContentRating().get(contentItem2.id);
                }
                if (ratingModel != null) {
                    // Value and count are copied from the same rating model.
                    contentItem2.setRating(ratingModel.getValue());
                    contentItem2.setRatingCount(ratingModel.getCount());
                    return;
                }
                return;
            case 10:
                BrowseSectionPresenter sectionPresenter = (BrowseSectionPresenter) target;
                List list = (List) value;
                Intrinsics.checkNotNullParameter(sectionPresenter, "this$0");
                Intrinsics.checkNotNullParameter(list, "list");
                BrowseSectionView banner = sectionPresenter.view;
                // Throws if the view has been detached; otherwise the whole list is shown as
                // delivered.
                Intrinsics.checkNotNull(banner);
                banner.showItems(list);
                return;
            default:
                // Any kind not matched above lands here, so every other kind must be built with a
                // FlashcardCreateDialog target.
                FlashcardCreateDialog dialog = (FlashcardCreateDialog) this.target;
                FlashcardCreateDialog.Companion companion = FlashcardCreateDialog.Companion;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                NewFlashcardSetPresenter presenter = dialog.presenter;
                // Each lateinit field is checked in turn; a missing presenter or binding throws
                // and nothing is sent.
                if (presenter != null) {
                    LayoutNewFlashcardSetBinding binding1 = dialog.binding;
                    if (binding1 != null) {
                        String text = binding1.titleEditText.getText().toString();
                        Intrinsics.checkNotNullParameter(text, "title");
                        // The presenter creates the set under this title and reports back to the
                        // dialog.
                        presenter.createFlashcardSet(text);
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    // The call above always throws, so throw null is never reached; it only ends
                    // the branch for the compiler.
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("presenter");
                throw null;
        }
    }

    @Override // functions.Function
    public final Object apply(Object value) {
        // In apply, kinds 0 to 5 have their own branches and any other kind uses the
        // fake-definition branch.
        switch (kind) {
            case 0:
                AssignmentRepository assignmentRepository = (AssignmentRepository) target;
                AssignmentsActionResponse assignmentsActionResponse = (AssignmentsActionResponse) value;
                assignmentRepository.getClass();
                List<AssignmentsActionResponse.AddAssignmentModel> addItemsList = assignmentsActionResponse.getAddedItemsList();
                List<AssignmentsActionResponse.RemoveAssignmentModel> removedItemsList = assignmentsActionResponse.getRemovedItemsList();
                // Added items become database rows; a null or empty list skips the insert
                // entirely.
                if (!(addItemsList == null || addItemsList.isEmpty())) {
                    ArrayList arrayList = new ArrayList();
                    for (AssignmentsActionResponse.AddAssignmentModel addItem : addItemsList) {
                        FAssignment entity = new FAssignment();
                        entity.setPk(addItem.getId());
                        long dateAdded = 0;
                        long due = 0;
                        try {
                            // A due value that is not a plain number is stored as 0.
                            due = Long.parseLong(addItem.getDue());
                        } catch (NumberFormatException unused) {
                        }
                        entity.setDue(due);
                        if (!TextUtils.isEmpty(addItem.getAdded())) {
                            // The added time is read in the device's default time zone and kept in
                            // whole seconds; an empty or unparsable value stays 0. For example, a
                            // parse giving 12,345,678 ms is stored as 12,345.
                            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                            try {
                                dateAdded = simpleDateFormat.parse(addItem.getAdded()).getTime() / 1000;
                            } catch (ParseException e) {
                                e.printStackTrace();
                                Logger2.error(e.getCause());
                            }
                        }
                        entity.setDateAdded(dateAdded);
                        entity.setType(addItem.getType());
                        arrayList.add(entity);
                    }
                    if (!arrayList.isEmpty()) {
                        // Insert-or-replace keyed by pk, so an assignment sent again overwrites
                        // its earlier row.
                        assignmentRepository.database.getFAssignmentDao().insertOrReplace(arrayList);
                    }
                }
                if (!(removedItemsList == null || removedItemsList.isEmpty())) {
                    // Removals run after additions, so an id present in both lists ends up
                    // deleted.
                    assignmentRepository.database.getFAssignmentDao().deleteAssignmentsInTx(removedItemsList);
                }
                // Emits a single true whatever was changed, so callers learn only that the step
                // finished.
                return Observable.just(Boolean.TRUE);
            case 1:
                SyncInteractorBase sortRepository = (SyncInteractorBase) target;
                ContentThumbnailResponse thumbs = (ContentThumbnailResponse) value;
                // The whole rate table is cleared before new rates are written, so when the
                // response or its data is null the table is left empty.
                sortRepository.daoProvider.get().getFuCTRsortContentDao().deleteAll();
                if (!(thumbs == null || thumbs.getData() == null)) {
                    HashMap<String, Double> contentThumbsMap = thumbs.getData().getContent();
                    HashMap<String, Double> flashcardMap = thumbs.getData().getFlashcard();
                    List<FuCTRsortContent> rateItems = new ArrayList<>();
                    FuCTRsortContent contentRateItem;
                    double rateValue;
                    if (contentThumbsMap != null) {
                        for (String key : contentThumbsMap.keySet()) {
                            contentRateItem = new FuCTRsortContent();
                            rateValue = contentThumbsMap.get(key).doubleValue();
                            // Keys must be integer ids; a non-numeric key throws
                            // NumberFormatException and nothing is written. Each rate is narrowed
                            // from double to float.
                            contentRateItem.setContent(Integer.parseInt(key));
                            contentRateItem.setRate((float) rateValue);
                            rateItems.add(contentRateItem);
                        }
                    }
                    if (flashcardMap != null) {
                        for (String key : flashcardMap.keySet()) {
                            contentRateItem = new FuCTRsortContent();
                            rateValue = flashcardMap.get(key).doubleValue();
                            // Flashcard rates share the table with content rates and are told
                            // apart by which id field is set.
                            contentRateItem.setFlashcard(Integer.parseInt(key));
                            contentRateItem.setRate((float) rateValue);
                            rateItems.add(contentRateItem);
                        }
                    }
                    // All rows are written in one transaction.
                    sortRepository.daoProvider.get().getFuCTRsortContentDao().insertOrReplaceInTx(rateItems);
                }
                return Observable.just(Boolean.TRUE);
            case 2:
                UserSyncRepository userSyncRepository = (UserSyncRepository) target;
                // Sends a progress event of 40 tagged syncUserFlashcard on the event bus before
                // the flashcard sync stream is returned.
                userSyncRepository.eventBus.send(new ProgressModel(40.0f, "syncUserFlashcard"));
                return userSyncRepository.flashcardSyncInteractor.syncUserFlashcards();
            case 3:
                // Maps a list of ids to the progress repository's count for those ids.
                return ((app.content.ContentPresenter) target).progressRepository.countProgressByIds((List) value);
            case 4:
                FlashcardQuery flashcardQuery = (FlashcardQuery) target;
                String query = (String) value;
                // The database comes from the DAO session, so the query runs against the same
                // store as the DAOs.
                Database database = flashcardQuery.daoSession.getDatabase();
                boolean hasCount = false;
                // The value is run as raw SQL with no bind arguments.
                Cursor cursor = database.rawQuery(query, new String[0]);
                int count = 0;
                if (cursor != null) {
                    // Keeps the first column of the last row as the count.
                    try {
                        while (cursor.moveToNext()) {
                            count = cursor.getInt(0);
                        }
                    } finally {
                        cursor.close();
                    }
                }
                // True only when the kept count is positive; an empty result or a null cursor
                // gives false. Rows of 3 then 0 give false, since only the last row counts.
                if (count > 0) {
                    hasCount = true;
                }
                return Boolean.valueOf(hasCount);
            case 5:
                return ((GameItemsBuilder) target).queryLearningCaptionIds((String) value);
            default:
                return ((FakeDefinitionBuilder) target).fillFlashcardWithAnyPartOfSpeech((List) value);
        }
    }

    @Override // ListenerSet.Event
    public final void invoke(Object value) {
        // Kind 0 reports a media item transition with target as the item; any other kind reports a
        // timeline change with target as the timeline.
        switch (kind) {
            case 0:
                ((Player.Listener) value).onMediaItemTransition((MediaItem) target, reason);
                return;
            default:
                ((Player.Listener) value).onTimelineChanged((Timeline) target, reason);
                return;
        }
    }

}
