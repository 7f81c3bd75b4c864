/*
 * Routes one Rx callback object to many unrelated handlers: the int kind chosen at construction
 * picks a branch, and target supplies the object that branch casts and works on. accept takes
 * results and errors from network, database and UI streams and pushes them into interactors,
 * presenters, adapters or views; apply handles mapping steps that turn one stream value into a
 * row, view model, JSON string or further Observable. The same kind number means different things
 * in accept and apply. Each branch casts target and param to the types it needs, so a dispatcher
 * must be built with the target its kind expects and used on a stream whose items match, or a
 * ClassCastException follows.
 */
package app.mapping;

import android.text.TextUtils;
import android.widget.EditText;

import app.browse.view.CourseDownloadTask;
import app.browse.view.ListResultConsumer;
import app.content.ContentPresenter;
import app.content.ContentView2;
import app.inbetween.CaptionsView;
import com.galvenor.fluentu.ui.inbetween_flow.detail.ContentDetailPresenter;
import app.content2.ContentAdapter;
import app.events.ServerErrorModel;
import app.obvenia.presenter.ContentObveNiaPresenter;
import app.inbetween.CaptionsPresenterImpl;
import app.inbetween.MyVocabPresenterImpl;
import app.items.ItemListPresenterImpl;
import app.learn.LearnCaptionPresenterImpl;
import app.sync.AuthInteractor;
import app.sync.ProgressManager;
import app.sync.SyncInteractorBase;
import app.util.AppPreferences;
import definitions.WordLookupPresenter;
import display.ContentItem;
import learn.LearnModePresenter;
import learn.LearnScreenView;
import search.SearchFragment;
import search.SearchPresenter;

import com.galvenor.fluentu.db.dao.FDefinition;
import com.galvenor.fluentu.interactors.SyncCaptionsInteractor;
import com.galvenor.fluentu.net.models.ErrorModel;
import com.galvenor.fluentu.net.models.ErrorRevisionModel;
import com.galvenor.fluentu.net.models.WordModel;
import com.galvenor.fluentu.ui.common.model.DefinitionViewModel;
import com.galvenor.fluentu.ui.inbetween_flow.detail.ContentDetailActivity;
import com.galvenor.fluentu.utils.game.plan.sesion.ObveNiaCaptionsEvent;
import com.galvenor.fluentu.utils.game.plan.sesion.ObveNiaSessionBuilder;
import com.galvenor.fluentu.utils.game.plan.sesion.state.builder.DefinitionStateBuilder;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.MalformedJsonException;

import retrofit2.HttpException;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.net.ConnectException;
import java.net.UnknownHostException;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.net.ssl.SSLException;
import com.galvenor.fluentu.R;

/**
 * Shared Rx callback; {@code kind} selects which action runs against {@code target}.
 */
public final class RxDispatcher implements io.reactivex.functions.Function, io.reactivex.functions.Consumer {
    /**
     * Fixed at construction; accept and apply number their cases independently, so one value
     * selects two unrelated branches.
     */
    public final int kind;
    /**
     * Held as Object and cast inside each branch; for apply it is the word list id in kind 0, a
     * Map in kind 1 and a Gson instance in kind 2.
     */
    public final Object target;

    /**
     * Takes the target first and the kind second, the reverse of the field order.
     */
    public RxDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void accept(Object param) {
        // Kinds 0 to 12 have their own cases; every other value, negatives included, falls to the
        // default, which treats target as a SyncInteractorBase and param as a Throwable.
        switch (this.kind) {
            case 0: {
                AuthInteractor interactor = (AuthInteractor) target;
                Throwable error = (Throwable) param;
                ErrorModel model = null;
                // HTTP errors are split by status: 426 (Upgrade Required) sends an
                // ErrorRevisionModel, and any other status tries to read the server's error body
                // as an ErrorModel through the auth service's Retrofit instance.
                if (error instanceof HttpException) {
                    if (((HttpException) error).code() == 426) {
                        interactor.apiClient.send(new ErrorRevisionModel(2));
                        error.printStackTrace();
                    } else {
                        retrofit2.Converter converter = interactor.authService.retrofit.responseBodyConverter(ErrorModel.class, new Annotation[0]);
                        try {
                            // If convert throws, model stays null and the send after the catches
                            // still runs with that null; for an IOException a ServerErrorModel
                            // built from the raw HTTP status, such as 500, and the exception
                            // message is sent first.
                            model = (ErrorModel) converter.convert(((HttpException) error).response().errorBody());
                        } catch (IOException e) {
                            String localizedMessage = error.getLocalizedMessage();
                            int code = ((HttpException) error).response().raw().code();
                            interactor.apiClient.send(new ServerErrorModel(code, localizedMessage));
                            e.printStackTrace();
                        } catch (JsonSyntaxException | IllegalStateException e) {
                            e.printStackTrace();
                            timber.log.Timber.e(error.getCause());
                        }
                        interactor.apiClient.send(model);
                    }
                } else if (error instanceof UnknownHostException) {
                    interactor.apiClient.send(new ServerErrorModel(13, error.getLocalizedMessage()));
                } else if (error instanceof ConnectException) {
                    interactor.apiClient.send(new ServerErrorModel(14, error.getLocalizedMessage()));
                } else if ((error instanceof SSLException) || (error instanceof MalformedJsonException) || (error instanceof IllegalStateException) || (error instanceof JsonSyntaxException)) {
                    timber.log.Timber.e(error);
                    interactor.apiClient.send(new ServerErrorModel(-1, error.getLocalizedMessage()));
                } else {
                    // Any other throwable is sent as its bare localized message, so apiClient
                    // receives a String here rather than a model.
                    interactor.apiClient.send(error.getLocalizedMessage());
                }
                return;
            }
            case 1: {
                // The variable is typed as SyncInteractorBase but target is cast to
                // ProgressManager, so a target of any other subclass fails here even though only
                // the base's daoProvider is used.
                SyncInteractorBase interactor = (ProgressManager) target;
                List progresses = (List) param;
                // The whole emitted list is written in one insert-or-replace transaction, so rows
                // whose key already exists overwrite the stored ones.
                interactor.daoProvider.get().getFuProgressDao().insertOrReplaceInTx(progresses);
                return;
            }
            case 2: {
                ContentPresenter presenter = (ContentPresenter) target;
                List captions = (List) param;
                // A detached view drops the result without showing anything.
                if (presenter.view != null) {
                    timber.log.Timber.d("prepareVocabListUsingDialogues subscribe");
                    ContentView2 view = presenter.view;
                    // The full count is always passed, but the list is cut to the first
                    // columnCount items when the presenter is not premium-locked; with 10 captions
                    // and columnCount 4, an unlocked presenter shows count 10 with 4 items, and a
                    // locked one shows all 10.
                    view.showCaptions(captions.size(), !presenter.premiumLocked && captions.size() > ContentPresenter.columnCount ? captions.subList(0, ContentPresenter.columnCount) : captions);
                }
                return;
            }
            case 3: {
                MyVocabPresenterImpl presenter = (MyVocabPresenterImpl) target;
                Throwable error = (Throwable) param;
                timber.log.Timber.e(error);
                error.printStackTrace();
                // On error the view shows count 0 with an empty list; unlike case 4, view is not
                // checked for null first.
                presenter.view.showCaptions(0, new ArrayList<>());
                return;
            }
            case 4: {
                CaptionsPresenterImpl presenter = (CaptionsPresenterImpl) target;
                List captions = (List) param;
                CaptionsView view = presenter.view;
                if (view != null) {
                    view.showCaptions(captions.size(), captions);
                    // A sync is requested only after captions reach an attached view; with no view
                    // neither happens.
                    presenter.requestSyncIfNeeded();
                }
                return;
            }
            case 5: {
                LearnModePresenter presenter = (LearnModePresenter) target;
                LearnScreenView view = presenter.view;
                if (view != null) {
                    // Loading is hidden for any param while a view is attached; only the two error
                    // models add a message, each read from resources through the view's context.
                    view.hideLoading();
                    if (param instanceof ServerErrorModel) {
                        LearnScreenView current = presenter.view;
                        current.showMessage(current.getContext().getString(R.string.server_error));
                    } else if (param instanceof ErrorRevisionModel) {
                        LearnScreenView current = presenter.view;
                        current.showMessage(current.getContext().getString(R.string.app_version_error));
                    }
                }
                return;
            }
            case 6: {
                LearnCaptionPresenterImpl presenter = (LearnCaptionPresenterImpl) target;
                ObveNiaCaptionsEvent event = (ObveNiaCaptionsEvent) param;
                // Audio is preloaded only when the event carries at least one id; a null or empty
                // list does nothing.
                if (event.getAudioIds() != null && !event.getAudioIds().isEmpty()) {
                    presenter.speechPlayer.preloadAudio(event.getAudioIds());
                }
                return;
            }
            case 7: {
                ContentObveNiaPresenter presenter = (ContentObveNiaPresenter) target;
                Throwable error = (Throwable) param;
                timber.log.Timber.e(error);
                error.printStackTrace();
                presenter.view.showToast("Calculate progress error");
                return;
            }
            case 8: {
                // Was the result handler of an older result screen, which this tree lacks.
                throw new UnsupportedOperationException("older result screen handler: no such presenter here, not used");
            }
            case 9: {
                // BrowsePresenter passes itself with kind 9 once a favorite is removed.
                app.browse.BrowsePresenter presenter = (app.browse.BrowsePresenter) target;
                presenter.view.dismissDialog();
                return;
            }
            case 10: {
                ContentAdapter adapter = (ContentAdapter) target;
                ContentItem item = (ContentItem) param;
                // The paged list the adapter currently shows is searched. A missing item yields
                // -1, which is still passed to notifyItemChanged.
                int indexOf = adapter.getCurrentList().indexOf(item);
                timber.log.Timber.d("updateDownloaded notifyItemChanged pos= " + indexOf);
                adapter.notifyItemChanged(indexOf);
                return;
            }
            case 11: {
                SearchFragment fragment = (SearchFragment) target;
                androidx.core.util.Pair typeQueryPair = (androidx.core.util.Pair) param;
                String query = (String) typeQueryPair.second;
                // The query needs at least two characters: "a" shows the empty state, while "ab"
                // goes on to the check of the search box.
                if (!TextUtils.isEmpty(query) && query.length() > 1) {
                    EditText etSearch = fragment.etSearch;
                    // The live text box is checked as well, so a query that arrives after the box
                    // was cleared shows the empty state instead of filtering.
                    if (!TextUtils.isEmpty(etSearch.getText())) {
                        search.ContentPresenter presenter = fragment.getPresenter();
                        Object type = typeQueryPair.first;
                        // The pair's first element holds the filter type as a Number and is
                        // unboxed to int.
                        presenter.applyFilter(((Number) type).intValue(), query, false);
                    } else {
                        fragment.showEmptyState();
                    }
                } else {
                    fragment.showEmptyState();
                }
                timber.log.Timber.d("subscribe thread %s", Thread.currentThread().getName());
                return;
            }
            case 12: {
                // Was a tab switch of an older search host screen, which this tree lacks.
                throw new UnsupportedOperationException("older search host tab: no such screen here, not used");
            }
            // Any kind above 12 is treated as a definition error; DefinitionRepository passes
            // itself with kind 13, and its sync base handles the error.
            default:
                ((SyncInteractorBase) target).handleError((Throwable) param);
                return;
        }
    }

    @Override
    public Object apply(Object param) {
        // These kinds are numbered apart from accept's, so kind 0 here maps a word rather than
        // handling an auth error.
        switch (this.kind) {
            case 0: {
                Long listId = (Long) target;
                // With listId 12 and word id 345, the primary key becomes Long.valueOf("12345"),
                // that is 12345, and the word id text becomes "capt_345".
                WordModel model = (WordModel) param;
                // The primary key is the list id followed by the word id, read back as a number.
                return WordMapper.toWord(model, Long.valueOf(listId + String.valueOf(model.getId())), "capt_" + model.getId());
            }
            case 1: {
                Map map = (Map) target;
                Integer key = (Integer) param;
                // Each caption id becomes a comprehensible row of this definition and the active
                // user, as CCaptionsInteractor.saveCCToDb builds them.
                final int userId = AppPreferences.getInstance().getActiveUserId();
                // The user id is read once before the inner stream is built, so every row made for
                // this key carries the same user; the key's caption list has to be present in the
                // map.
                return io.reactivex.Observable.fromIterable((List) map.get(key)).map(captionId -> {
                    com.galvenor.fluentu.db.dao.FuComprehensible comprehensible = new com.galvenor.fluentu.db.dao.FuComprehensible();
                    comprehensible.setCaption((Long) captionId);
                    comprehensible.setDefinition(key);
                    comprehensible.setUser(userId);
                    return comprehensible;
                });
            }
            case 2:
                // Serializes the whole emitted list into one JSON string using the target Gson's
                // configuration.
                return ((Gson) target).toJson((List) param);
            case 3:
                return ((SyncCaptionsInteractor) target).createCaptionRequestObservable((List) param);
            case 4: {
                CourseDownloadTask task = (CourseDownloadTask) target;
                List courses = (List) param;
                // Each course goes through ListResultConsumer with kind 1 as a side effect, then
                // the courses are gathered back into one list, in their original order, that is
                // emitted once.
                return io.reactivex.Observable.fromIterable(courses).doOnNext(new ListResultConsumer(task, 1)).toList().toObservable();
            }
            case 5: {
                // ContentDetailActivity's practice tooltip, off the main thread: the flag that goes
                // on to the tooltip is whether the content is watched (the quiz's own gate).
                ContentDetailActivity activity = (ContentDetailActivity) target;
                return activity.getPresenter().isContentWatched();
            }
            case 6: {
                WordLookupPresenter presenter = (WordLookupPresenter) target;
                FDefinition definition = (FDefinition) param;
                // Stores the raw definition on the presenter before building the view model, so
                // the presenter holds the entity that was mapped last.
                presenter.definitionEntity = definition;
                DefinitionViewModel model = new DefinitionViewModel();
                model.setDefinitionId(definition.getPk());
                model.setAudio(definition.getAudio());
                String entitySimple = definition.getEntitySimple();
                boolean isGrammar = definition.getIsGrammar() != null && definition.getIsGrammar().intValue() == 1;
                // The word starts as the simplified form, or the grammar simplified form for a
                // grammar entry that has a non-empty one; when the language setting does not
                // contain "Traditional Chinese", the next step replaces it with the traditional
                // forms chosen by the same rule.
                String word = isGrammar && !TextUtils.isEmpty(definition.getGrammarEntSimpl()) ? definition.getGrammarEntSimpl() : entitySimple;
                if (!AppPreferences.getInstance().getLanguage().contains("Traditional Chinese")) {
                    word = isGrammar && !TextUtils.isEmpty(definition.getGrammarEntTrad()) ? definition.getGrammarEntTrad() : definition.getEntityTrad();
                }
                // Capitalized entries get one leading capital and the rest lowercase, so "hELLO
                // wORLD" becomes "Hello world"; the length check leaves an empty word as it is.
                model.setWord(definition.getIsCapitalized() != null && definition.getIsCapitalized().intValue() == 1 && word.length() > 0
                        ? word.substring(0, 1).toUpperCase() + word.substring(1).toLowerCase()
                        : word);
                // Pronunciation always takes the simplified entity, whichever form was chosen for
                // display.
                model.setWordPronounce(entitySimple);
                // Grammar pinyin is used when it is non-empty; otherwise phrase pinyin is used.
                model.setPinyin(TextUtils.isEmpty(definition.getGrammarPinyin()) ? definition.getPhrasePinyin() : definition.getGrammarPinyin());
                model.setDefinition(definition.getEngDefinition());
                // A missing linked part of speech, quantity, tense, style or person becomes an
                // empty string rather than null.
                model.setPartOfSpeech(definition.getFPartOfSpeech() != null ? definition.getFPartOfSpeech().getName() : "");
                model.setGender(definition.getGender());
                model.setQuantity(definition.getFQuantity() != null ? definition.getFQuantity().getName() : "");
                model.setExtraInfo(definition.getExtraInfo());
                model.setTense(definition.getFTense() != null ? definition.getFTense().getName() : "");
                model.setStyle(definition.getFStyle() != null ? definition.getFStyle().getName() : "");
                model.setPerson(definition.getFPerson() != null ? definition.getFPerson().getName() : "");
                // These Integer flags count as 0 when null.
                model.setHasExamples(definition.getHasExample() != null && definition.getHasExample().intValue() == 1);
                model.setUseExamples(definition.getUseExample() != null && definition.getUseExample().intValue() == 1 ? true : false);
                // The hint repeats the English definition.
                model.setHint(definition.getEngDefinition());
                // An image URL is built from the definition pk only when the poster flag is 1;
                // otherwise no image URL is set.
                if (definition.getIsWithPoster() != null && definition.getIsWithPoster().intValue() == 1) {
                    model.setImageUrl(presenter.urlBuilder.buildImageUrl(definition.getPk(), "definitions-images"));
                }
                return model;
            }
            case 7: {
                ItemListPresenterImpl presenter = (ItemListPresenterImpl) target;
                // contentType is read when the stream reaches this step, so a change made before
                // then is the one used.
                return presenter.contentRepository.getContent(presenter.contentType);
            }
            case 8:
                // Was a step of ObveNiaSessionBuilder, now a lambda inside it.
                throw new UnsupportedOperationException("ObveNiaSessionBuilder session step: inline in ObveNiaSessionBuilder, not used here");
            default:
                // Any kind above 8 fetches new word captions for the definition.
                // Was a step of DefinitionStateBuilder's new-word flow, now a lambda inside it.
                throw new UnsupportedOperationException("DefinitionStateBuilder new-word captions step: inline in DefinitionStateBuilder, not used here");
        }
    }
}
