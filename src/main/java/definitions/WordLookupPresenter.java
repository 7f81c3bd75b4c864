/*
 * Presenter behind the definition screen. It holds the view reference, the user's language and
 * locale, the loaded entity and a CompositeDisposable that owns every RxJava subscription it
 * starts. showItems must run first: it sets the language, the locale and the view and subscribes
 * to speech events. loadDefinition and loadExamples load on the io scheduler and deliver on the
 * main thread to callback objects that receive this presenter. hideLoading clears subscriptions
 * and drops the view but keeps the container; showLoading disposes it and sets it to null.
 */
package definitions;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import app.content.CachedStatusConsumer;
import app.content.ResponseMapper;
import app.mapping.RxDispatcher;
import app.sync.DispatchingCallback;
import app.sync.ErrorConsumer;
import app.sync.ErrorHandler2;
import app.callbacks.SwitchAdapter;
import app.sync.ThrowableConsumer;
import app.util.AppPreferences;
import app.util.ImageUrlBuilder;
import app.util.TextUtils2;

import audio.SpeechPlayer;

import com.galvenor.fluentu.utils.rxbus.RxBus;

import com.galvenor.fluentu.db.dao.DaoSession;
import com.galvenor.fluentu.db.dao.FDefinition;
import com.galvenor.fluentu.db.dao.FWord;
import com.galvenor.fluentu.interactors.SyncCaptionsInteractor;
import com.galvenor.fluentu.net.models.LanguageModel;
import com.galvenor.fluentu.ui.common.model.DefinitionViewModel;
import com.galvenor.fluentu.utils.speech.TTSException;

import data.api.ContentInteractor;
import data.api.UserStatus;
import data.api.VocabRepository;

import io.reactivex.disposables.CompositeDisposable;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

/**
 * Word lookup presenter
 *
 */
public final class WordLookupPresenter implements WordLookupContract {
    // Dependencies
    @Inject
    public DefinitionDataSource repository;
    @Inject
    public VocabRepository       wordRepository;
    @Inject
    public SyncCaptionsInteractor captionSync;
    @Inject
    public RxBus ttsHelper;
    @Inject
    public ImageUrlBuilder urlBuilder;
    @Inject
    public DaoSession daoSession;
    @Inject
    public SpeechPlayer speechEngine;
    @Inject
    public ContentInteractor definitionRepo;
    @Inject
    public UserStatus subscriptionChecker;
    /**
     * Null after showLoading, so no add may follow that call.
     */
    public CompositeDisposable disposables = new CompositeDisposable();
    public String languageCode;
    public Locale locale;
    public FDefinition definitionEntity;
    public DefinitionViewModel definitionModel;
    /**
     * Set by showItems and nulled by hideLoading. speak checks it before playing.
     */
    public DefinitionView2 view;
    public ArrayList  selectedItems;
    /**
     * Set by loadDefinition and read by the fragment to decide whether the CTA and tooltip apply.
     */
    public boolean premiumLocked;
    /** The clip examples of the last examples load (DispatchingCallback rebuilds it each time). */
    public ArrayList ccExamples;

    @Inject
    public WordLookupPresenter() { }

    /**
     * Skips words whose simplified form is an ignored symbol and adds a space after a word unless
     * it ends with an apostrophe. Example: "l'" and "ami" give "l'ami ". A null list gives "".
     */
    public static String joinTraditionalWords(List<FWord> captionWords) {
        StringBuilder resultBuilder = new StringBuilder();
        if (captionWords != null) {
            for (FWord word : captionWords) {

                if (TextUtils2.isIgnoredSymbol(word.getSimplifyWord())) {
                    continue;
                }

                resultBuilder.append(word.getTraditionalWord());
                if (!word.getTraditionalWord().endsWith("'")) {
                    resultBuilder.append(" ");
                }

            }
        }

        return resultBuilder.toString();
    }

    @Override
    public void showLoading() {
        // Disposing ends every subscription, and the field is nulled afterwards.
        if (this.disposables != null && !this.disposables.isDisposed()) {
            disposables.dispose();
        }
        disposables = null;
        speechEngine.stopSpeech();
    }

    @Override
    public void hideLoading() {
        // clear() ends the subscriptions but, unlike dispose(), the container still accepts new
        // ones.
        disposables.clear();
        speechEngine.stopSpeech();
        view = null;
    }

    @Override
    public void showItems(DefinitionView2 view) {
        languageCode = AppPreferences.getInstance().getUserLang();
        locale = LanguageModel.convertLangToLocale(languageCode);
        this.view = view;
        // Subscribes to speech events on the AndroidSchedulers.mainThread() scheduler. The subscription ends when
        // disposables is cleared or disposed.
        disposables.add(ttsHelper.toObservable().observeOn(AndroidSchedulers.mainThread()).subscribe(new
                ErrorHandler2(this, 16)));
    }

    /**
     * Returns true when UserStatus does not report the active user as admin.
     */
    public boolean isUnpaid() {
        return !subscriptionChecker.isAdmin(daoSession.getFUserDao().load((long)AppPreferences.getInstance().getActiveUserId()));
    }

    /**
     * The position becomes the path string handed to the speech engine. A RuntimeException while
     * queuing is recorded to Crashlytics with the text and then swallowed.
     */
    public void speak(String engineType, int position, String originalText, boolean isPlayForRepeat) {
        if (view == null) {
            return;
        }
        try {
            String textToSpeak = TextUtils2.stripIgnoredWords(originalText);
            String path = "" + position;
            speechEngine.enqueueText(engineType, textToSpeak, this.locale, path, isPlayForRepeat);
        } catch (RuntimeException exception) {

            FirebaseCrashlytics.getInstance().recordException(new TTSException("TTS init failed wl text = " + originalText + exception.getLocalizedMessage()));
            exception.printStackTrace();
        }
    }

    /**
     * Loads the definition with the given identifier
     *  @param definitionId         Definition identifier
     * @param isPremiumLocked      lock premium button action
     */
    public void loadDefinition(long definitionId, boolean isPremiumLocked) {
        // Set before the request starts, so code reading it sees the new flag even before the
        // result arrives.
        premiumLocked = isPremiumLocked;
        // Loads a one-element id list on io, filters, runs a side effect and maps in this
        // presenter before switching to the main thread for CachedStatusConsumer.
        disposables.add(repository.loadDefinitions(Collections.singletonList(definitionId))
                .subscribeOn(Schedulers.io())
                .filter(new SwitchAdapter(6))
                .doOnNext(new ThrowableConsumer(9))
                .map(new RxDispatcher(this, 6))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CachedStatusConsumer(this, isPremiumLocked, 1), new ResponseMapper(6)));
    }

    /**
     * definitionEntity must already be set. Kind 0 of DefinitionLoader turns the loaded list into
     * the examples stream that DispatchingCallback receives.
     */
    public void loadExamples() {
        disposables.add(wordRepository.loadVocabSync(definitionEntity.getPk())
                .flatMap(new DefinitionLoader(this, 0
                ))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DispatchingCallback(this, 12),
                        new ErrorConsumer(6)));
    }
}
