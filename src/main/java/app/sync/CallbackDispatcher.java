/*
 * Acts as one callback object for many unrelated listeners: Rx consumers and sources, an activity
 * result, swipe-to-refresh, a DRM provider, an ExoPlayer listener event and YouTube player init.
 * Each instance holds a target and a kind. The interface method that gets called selects the
 * family of behaviour. Within accept and onRefresh the kind then picks which type the target is
 * cast to, so a kind paired with the wrong target fails with ClassCastException. subscribe is a
 * database-backed Observable source that streams vocabulary words due for review, one VocabWord
 * per row.
 */
package app.sync;

import io.reactivex.functions.Consumer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.drm.DrmSessionManagerProvider;
import com.google.android.exoplayer2.util.ListenerSet;
import android.app.Activity;
import android.database.Cursor;
import android.text.TextUtils;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.audio.CaptionsPlaybackPresenter;
import app.browse.BrowsePresenter;
import androidx.paging.PagedList;
import com.galvenor.fluentu.FluentUApplication;
import com.galvenor.fluentu.R;
import com.galvenor.fluentu.interactors.model.BestContent;
import com.galvenor.fluentu.interactors.model.VocabWord;
import com.galvenor.fluentu.net.models.ErrorRevisionModel;
import com.galvenor.fluentu.net.models.UserResponseModel;
import com.galvenor.fluentu.ui.learn.end_of_session.EndOfSessionActivity;
import com.pierfrancescosoffritti.androidyoutubeplayer.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.player.listeners.YouTubePlayerInitListener;
import app.content.ContentView;
import app.contentlist.ContentPresenter;
import com.galvenor.fluentu.ui.main_flow.courses.model.CourseItemModel;
import courses.list.ReviewPresenter;
import flashcard.callbacks.FlashcardPresenter;
import app.inbetween.CaptionsPresenterImpl;
import com.galvenor.fluentu.ui.main_flow.models.ListItem;
import logging.Logger2;
import androidx.paging.PositionalDataSource;
import app.rating.RatingPresenterImpl;
import app.rating.RatingView;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import com.galvenor.fluentu.utils.rxbus.events.BaseBusModel;
import com.galvenor.fluentu.utils.rxbus.events.ContentZipSuccessModel;
import com.galvenor.fluentu.utils.rxbus.events.ProgressModel;
import com.galvenor.fluentu.utils.rxbus.events.SyncContentModel;
import app.events.ServerErrorModel;
import settings.SettingsPresenterImpl;
import settings.SettingsView;
import app.startup.StartupPresenterImpl;
import app.util.AppPreferences;
import app.util.LanguageUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/*
 * Shared callback object; the kind selects which target and which handling applies.
 */
public final class CallbackDispatcher implements
        Consumer,
        ObservableOnSubscribe,
        ActivityResultCallback,
        SwipeRefreshLayout.OnRefreshListener,
        DrmSessionManagerProvider,
        ListenerSet.Event,
        YouTubePlayerInitListener {

    /**
     * Read only by accept and onRefresh; the other callback methods behave the same for every
     * kind.
     */
    public final int kind;
    /**
     * Cast to a different type in each method and kind; its real type has to match the kind chosen
     * at construction.
     */
    public final Object target;

    public CallbackDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onActivityResult(Object value) {
        // A null result is reported as -1, which equals Activity.RESULT_OK; in both cases the
        // activity closes right after setting the code.
        Activity activity = (EndOfSessionActivity) this.target;
        ActivityResult result = (ActivityResult) value;
        int resultCode;
        if (result != null) {
            resultCode = result.getResultCode();
        } else {
            resultCode = -1;
        }
        activity.setResult(resultCode);
        activity.finish();
    }

    @Override public void accept(Object value) {
        switch (kind) {
        case 0: {
            // Kind 0: the value is a list of progress entities written in one transaction with
            // insertOrReplaceInTx, so entries whose keys already exist are replaced rather than
            // duplicated.
            SyncInteractorBase interactor = (SyncInteractorBase) this.target;
            List progress = (List) value;
            interactor.daoProvider.get().getFuProgressDao().insertOrReplaceInTx(progress);
            break;
        }
        case 1: {
            CaptionsPlaybackPresenter presenter = (CaptionsPlaybackPresenter) this.target;
            // playbackSpeeds is rebuilt from the keys of captionsByTime, with an array sized to
            // the map so every key fits.
            presenter.playbackSpeeds = presenter.captionsByTime.keySet().toArray(new Float[presenter.captionsByTime.size()]);
            break;
        }
        case 2: {
            // Kinds 2 and 3 both log the error and clear captions by showing an empty list at
            // position 0; kind 3 skips this when its view is null.
            FlashcardPresenter presenter = (FlashcardPresenter) this.target;
            Throwable error = (Throwable) value;
            Logger2.error(error);
            error.printStackTrace();
            presenter.view.showCaptions(0, new ArrayList<>());
            break;
        }
        case 3: {
            CaptionsPresenterImpl presenter = (CaptionsPresenterImpl) this.target;
            Throwable error = (Throwable) value;
            Logger2.error(error);
            error.printStackTrace();
            ContentView view = presenter.view;
            if (view != null) {
                view.showCaptions(0, new ArrayList<>());
            }
            break;
        }
        case 4: {
            RatingPresenterImpl presenter = (RatingPresenterImpl) this.target;
            // Progress is hidden before the rating closes, and each step re-reads the view and is
            // skipped when it is null.
            RatingView view = presenter.getView();
            if (view != null) {
                view.hideProgress();
            }

            view = presenter.getView();
            if (view != null) {
                view.closeRating();
            }
            break;
        }
        case 5: {
            // Kind 5 handles sync bus events by their runtime type and does nothing while the view
            // is null. A String and a ServerErrorModel both end the sync and show the sync_error
            // title.
            StartupPresenterImpl presenter = (StartupPresenterImpl) this.target;
            if (presenter.view != null) {
                if (value instanceof String) {
                    presenter.view.showSyncComplete();
                    presenter.view.showSyncTitle(presenter.context.getString(R.string.sync_error));
                } else if (value instanceof ContentZipSuccessModel) {
                    BaseBusModel response = (ContentZipSuccessModel) value;
                    if (!response.isSuccess()) {
                        presenter.view.showError(response.getMessage());
                    } else {
                        presenter.view.hideProgress();
                    }
                } else if (value instanceof ServerErrorModel) {
                    Logger2.debug("NetworkErrorModel: ");
                    presenter.view.showSyncComplete();
                    presenter.view.showSyncTitle(presenter.context.getString(R.string.sync_error));
                } else if (value instanceof ErrorRevisionModel && ((ErrorRevisionModel) value).getEventType() == 4) {
                    presenter.view.showError(presenter.context.getString(R.string.app_version_error));
                } else if (value instanceof SyncContentModel) {
                    Logger2.debug("SyncContentModel: ");
                    BaseBusModel response = (SyncContentModel) value;
                    if (!response.isSuccess()) {
                        presenter.view.showSyncComplete();
                        presenter.view.showError(response.getMessage());
                    } else {
                        presenter.view.hideProgress();
                    }
                } else if (value instanceof ProgressModel) {
                    presenter.view.setProgress(((ProgressModel) value).getProgress());
                }
            }
            break;
        }
        case 6: {
            ContentPresenter presenter = (ContentPresenter) this.target;
            // The list is stored on the presenter before it is shown, so the presenter keeps the
            // items the view currently displays.
            List items = presenter.items = (List) value;
            presenter.view.showItems(items);
            break;
        }
        case 7: {
            // Kinds 7 and 8 both hand the paged list to the browse view; kind 7 skips it when the
            // view is null.
            BrowsePresenter presenter = (BrowsePresenter) this.target;
            PagedList listItems = (PagedList) value;
            app.browse.ContentView view = presenter.view;
            if (view != null) {
                view.loadContent(listItems);
            }
            break;
        }
        case 8: {
            BrowsePresenter presenter = (BrowsePresenter) this.target;
            PagedList listItems = (PagedList) value;
            app.browse.ContentView view = presenter.view;
            view.loadContent(listItems);
            break;
        }
        case 9: {
            // Kind 9 completes a paging range load by passing the loaded items to the data source
            // callback.
            PositionalDataSource.LoadRangeCallback callback = (PositionalDataSource.LoadRangeCallback) this.target;
            List items = (List) value;
            callback.onResult(items);
            break;
        }
        case 10: {
            // Kind 10 picks where extra content goes in the review list and which row is
            // highlighted, then hands positions and items to the view. Nothing happens while the
            // view is null.
            ReviewPresenter presenter = (ReviewPresenter) this.target;
            List items = (List) value;
            if (presenter.view != null) {
                int insertPosition = 2;
                // The row checked for type 1 is index 2 when retryCount is 1 and index 1
                // otherwise; a match pushes insertPosition from 2 to 3.
                boolean hasLeadingItem = FluentUApplication.retryCount == 1
                        ? items.size() > 2 && ((ListItem) items.get(2)).getListItemType() == 1
                        : items.size() > 1 && ((ListItem) items.get(1)).getListItemType() == 1;
                if (hasLeadingItem) {
                    insertPosition = 3;
                }

                // Sent as the second position when wordsEmpty is true.
                int hiddenPosition = -1;
                int highlightedPosition;
                // Only when retryCount is 1 is the first course row flagged with best content
                // searched for, and only if best content loads and the presenter says it has
                // course content.
                if (FluentUApplication.retryCount == 1) {
                    List<BestContent> bestContent = presenter.loadBestContent();
                    highlightedPosition = -1;
                    if (bestContent != null && presenter.hasCourseContent(bestContent) && !items.isEmpty()) {
                        for (int i = 0; i < items.size(); i++) {
                            if (((ListItem) items.get(i)).getListItemType() == 5 && ((CourseItemModel) items.get(i)).isHasBestContent()) {
                                highlightedPosition = i;
                                break;
                            }
                        }
                    }

                    // Move the highlighted course to the insert position
                    if (highlightedPosition >= 0 && highlightedPosition != insertPosition && items.size() > insertPosition) {
                        // Example: 6 items, the type-1 row at index 2 gives insertPosition 3, and
                        // the flagged course at index 5 is swapped into index 3, so
                        // highlightedPosition becomes 3 and insertPosition then becomes 4.
                        Collections.swap(items, insertPosition, highlightedPosition);
                        highlightedPosition = insertPosition;
                    }

                    insertPosition++;
                } else {
                    highlightedPosition = -1;
                }

                // The second position is -1 when wordsEmpty is true. Otherwise it is
                // insertPosition when debugFlag is set, or highlightedPosition + 1. In the example
                // above that is 4 either way, and it is 0 when no course was highlighted.
                presenter.view.showResults(insertPosition,
                        !presenter.wordsEmpty ? (FluentUApplication.debugFlag ? insertPosition : highlightedPosition + 1) : hiddenPosition,
                        items);
            }
            break;
        }
        default: {
            // Any other kind handles a settings user response. On success the user data is stored
            // and settings reload; the loading indicator is hidden in both cases.
            SettingsPresenterImpl presenter = (SettingsPresenterImpl) this.target;
            UserResponseModel userResponseModel = (UserResponseModel) value;
            if (userResponseModel.isSuccess()) {
                presenter.setUserData(userResponseModel.getUserData());
                presenter.loadSettings();
            }

            SettingsView view = presenter.getView();
            if (view != null) {
                view.hideLoading();
            }
            break;
        }
        }
    }

    // pull offset of the panel (no listener interface of the app declares it)
    public void onPull(float progress) {
        // The pull-to-refresh panel with its own pulling flag is nowhere in the app.
        throw new UnsupportedOperationException("overscroll pull listener of a refresh panel: class not in the tree, not used here");
    }

    @Override public void subscribe(ObservableEmitter emitter) {
        // Streams the active user's vocabulary words that are due, building one VocabWord per row.
        VocabSyncRepository repository = (VocabSyncRepository) this.target;
        long userId = AppPreferences.getInstance().getActiveUserId();
        // Picks definitions whose DUE time in seconds is positive and not later than now. Each
        // must allow and have examples, have been answered correctly at least once in either quiz,
        // belong to the active user, not be marked already known, and not be tagged 'interj.' or
        // 'final'. Rows come earliest due first. The select order fixes the column indexes read
        // below.
        String query = new StringBuilder("SELECT d.PK, d.ENGDEFINITION, l.name, d.ENTITY_TRAD, d.PHRASEPINYIN, q.name, d.GENDER, t.name, st.name, p.name, d.GRAMMAR_PINYIN, d.ENTITY_SIMPL, d.GRAMMAR_ENT_TRAD, d.GRAMMAR_ENT_SIMPL, d.IS_CAPITALIZED, d.AUDIO, d.IS_GRAMMAR ")
                .append(" FROM FUFLUENCY_A JOIN FUDEFINITION as d")
                .append(" ON FUFLUENCY_A.DEFINITION = d.PK")
                .append(" JOIN FUVOCAB ON FUVOCAB.DEFINITION = d.PK")
                .append(" LEFT JOIN FULINGUISTICPARTOFSPEECH l ON d.pk = l.PK ")
                .append(" LEFT JOIN FULINGUISTICQUANTITY q ON d.pk = q.pk ")
                .append(" LEFT JOIN FULINGUISTICTENSE t ON d.pk = t.pk ")
                .append(" LEFT JOIN FULINGUISTICSTYLE st ON d.pk = st.pk ")
                .append(" LEFT JOIN FULINGUISTICPERSON p ON d.pk = p.pk ")
                .append(" WHERE FUFLUENCY_A.DEFINITION > 0")
                .append(" AND (l.name NOT IN ('interj.', 'final') OR l.name is null) ")
                .append(" AND d.use_examples = 1 ")
                .append(" AND d.has_examples = 1 ")
                .append(" AND FUFLUENCY_A.DUE <= ").append(System.currentTimeMillis() / 1000L)
                .append(" AND FUFLUENCY_A.DUE > 0")
                .append(" AND (FUFLUENCY_A.L1_CORR_QUIZ > 0 OR FUFLUENCY_A.L2_CORR_QUIZ > 0)")
                .append(" AND FUVOCAB.USER =").append(userId)
                .append(" AND (FUVOCAB.pk is null OR FUVOCAB.ISALREADYKNOWN <> 1)")
                .append(" ORDER BY FUFLUENCY_A.DUE")
                .toString();
        // Both values are appended into the SQL text, so the selection arguments array is empty.
        Cursor cursor = repository.daoProvider.get().getDatabase().rawQuery(query, new String[0]);
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    // Columns by index: 0 PK, 1 English definition, 2 part of speech, 3
                    // ENTITY_TRAD, 4 phrase pinyin, 5 quantity, 6 gender, 7 tense, 8 style, 9
                    // person, 10 grammar pinyin, 11 ENTITY_SIMPL, 12 and 13 grammar entity forms,
                    // 14 capitalized flag, 15 audio, 16 grammar flag.
                    long definitionId = cursor.getLong(0);
                    String translation = cursor.getString(1);
                    VocabWord vocabWord = new VocabWord();
                    vocabWord.setDefinitionId(definitionId);
                    String simplifiedEntity = cursor.getString(11);
                    int capitalized = cursor.getInt(14);
                    vocabWord.setAudio(cursor.getString(15));
                    boolean isGrammar;
                    // Any value other than 1 in the grammar column, including 0, counts as not
                    // grammar.
                    if (cursor.getInt(16) == 1) {
                        isGrammar = true;
                    } else {
                        isGrammar = false;
                    }

                    String entity;
                    // When isNotTraditionalChinese is true, the word comes from column 3, replaced
                    // by column 12 for grammar rows that have one. Otherwise column 13 is used for
                    // grammar rows when non-empty, and column 11 is used in every other case.
                    if (repository.isNotTraditionalChinese()) {
                        entity = cursor.getString(3);
                        String entTrad = cursor.getString(12);
                        if (isGrammar && !TextUtils.isEmpty(entTrad)) {
                            entity = entTrad;
                        }
                    } else {
                        entity = cursor.getString(13);
                        if (!isGrammar || TextUtils.isEmpty(entity)) {
                            entity = simplifiedEntity;
                        }
                    }

                    // When the capitalized flag is 1 the entity is normalised to one leading
                    // capital, so "hELLO" becomes "Hello"; an empty entity is left alone.
                    if (capitalized == 1 && entity.length() > 0) {
                        entity = entity.substring(0, 1).toUpperCase() + entity.substring(1).toLowerCase();
                    }

                    vocabWord.setGrammarWord(entity);
                    vocabWord.setWordPronounce(simplifiedEntity);
                    // A null column formats as "(null)" and an empty one as "()", and both are
                    // removed before trimming. For example, quantity "sing." and part of speech
                    // "n." with everything else null give "(sing.)  (n.)".
                    vocabWord.setExtraInfo(String.format("(%s) (%s) (%s) (%s) (%s) (%s) ", cursor.getString(5),
                            cursor.getString(6), cursor.getString(2), cursor.getString(7), cursor.getString(8),
                            cursor.getString(9)).replace("()", "").replace("(null)", "").trim());
                    // For Chinese or Japanese the grammar pinyin is used, falling back to the
                    // phrase pinyin when empty; for other languages pinyin is set to an empty
                    // string.
                    if (LanguageUtils.isChineseOrJapanese(AppPreferences.getInstance().getUserLang())) {
                        String pinyin = cursor.getString(10);
                        String phrasePinyin = cursor.getString(4);
                        if (TextUtils.isEmpty(pinyin)) {
                            pinyin = phrasePinyin;
                        }

                        vocabWord.setPinyin(pinyin);
                    } else {
                        vocabWord.setPinyin("");
                    }

                    vocabWord.setTranslation(translation);
                    // Each row is emitted as soon as it is built. The cursor is always closed, and
                    // onComplete is sent even when the query returns no cursor, which gives an
                    // empty stream.
                    emitter.onNext(vocabWord);
                }
            } finally {
                cursor.close();
            }
        }

        emitter.onComplete();
    }

    @Override public void invoke(Object listener) {
        // Used as a ListenerSet event: each listener it is invoked on receives the player's
        // current playing state.
        Player player = (Player) this.target;
        ((Player.Listener) listener).onIsPlayingChanged(player.isPlaying());
    }

    @Override
    public void onInitSuccess(YouTubePlayer player) {
        // Forwards the initialised YouTube player to the target listener unchanged.
        YouTubePlayerInitListener listener = (YouTubePlayerInitListener) this.target;
        listener.onInitSuccess(player);
    }

    @Override
    public void onRefresh() {
        // Every kind reloads its fragment's browse presenter content; the kind only decides which
        // fragment type the target is cast to, with anything other than 2 or 3 treated as
        // BrowseFragment.
        switch (kind) {
        case 2: {
            app.browse2.BrowseFragment2 screen = (app.browse2.BrowseFragment2) this.target;
            screen.browsePresenter.reloadContent();
            break;
        }
        case 3: {
            app.browse2.FlashcardsFragment page = (app.browse2.FlashcardsFragment) this.target;
            page.browsePresenter.reloadContent();
            break;
        }
        default: {
            app.browse2.BrowseFragment panel = (app.browse2.BrowseFragment) this.target;
            panel.browsePresenter.reloadContent();
            break;
        }
        }
    }

    @Override
    public DrmSessionManager get(MediaItem item) {
        // Returns the target as the DRM session manager for any media item; the item is not
        // inspected.
        return (DrmSessionManager) this.target;
    }
}
