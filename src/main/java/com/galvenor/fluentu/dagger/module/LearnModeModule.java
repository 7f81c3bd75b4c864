/*
 * Wires the learn-mode screens around one LearnModePresenterImpl, held in a field, which acts as
 * the shared parent for most per-question presenters. providePresenter creates it on the first
 * call and returns it after that, and providePresenterGaame exposes the same object under its
 * game-item interface. The word-card, word-question and caption-question providers build a new
 * presenter on every call and pass the stored parent straight into its constructor. They therefore
 * need providePresenter to have run on this module instance first; otherwise they receive null.
 * The WQ3 provider instead takes its parent as an injected parameter.
 */
package com.galvenor.fluentu.dagger.module;

import com.galvenor.fluentu.db.dao.DaoSession;
import com.galvenor.fluentu.ui.learn.ILearnModeGameItemPresenter;
import com.galvenor.fluentu.ui.learn.ILearnModePresenter;
import com.galvenor.fluentu.ui.learn.LearnModePresenterImpl;
import com.galvenor.fluentu.ui.learn.cc1.CaptionQuestionFirstPresenter;
import com.galvenor.fluentu.ui.learn.cc1.CaptionQuestionFirstPresenterImpl;
import com.galvenor.fluentu.ui.learn.cc2.CaptionQuestionSecondPresenter;
import com.galvenor.fluentu.ui.learn.cc2.CaptionQuestionSecondPresenterImpl;
import com.galvenor.fluentu.ui.learn.cc3.CaptionQuestionThirdPresenter;
import com.galvenor.fluentu.ui.learn.cc3.CaptionQuestionThirdPresenterImpl;
import com.galvenor.fluentu.ui.learn.end_of_session.EndOfSessionMyVocabPresenter;
import com.galvenor.fluentu.ui.learn.end_of_session.EndOfSessionMyVocabPresenterImpl;
import com.galvenor.fluentu.ui.learn.end_of_session.EndOfSessionPresenter;
import com.galvenor.fluentu.ui.learn.end_of_session.EndOfSessionPresenterImpl;
import com.galvenor.fluentu.ui.learn.end_of_session.EndOfSessionRfrPresenter;
import com.galvenor.fluentu.ui.learn.end_of_session.EndOfSessionRfrPresenterImpl;
import com.galvenor.fluentu.ui.learn.swq.ISCQPresenter;
import com.galvenor.fluentu.ui.learn.swq.ISWQuestionPresenter;
import com.galvenor.fluentu.ui.learn.swq.SCQuestionPresenter;
import com.galvenor.fluentu.ui.learn.swq.SWQuestionPresenter;
import com.galvenor.fluentu.ui.learn.wc.IWordCardPresenter;
import com.galvenor.fluentu.ui.learn.wc.WordCardPresenterImpl;
import com.galvenor.fluentu.ui.learn.wq1.WordQuestionFirstPresenter;
import com.galvenor.fluentu.ui.learn.wq1.WordQuestionFirstPresenterImpl;
import com.galvenor.fluentu.ui.learn.wq2.IWordQuestionSecondPresenter;
import com.galvenor.fluentu.ui.learn.wq2.WordQuestionSecondPresenterImpl;
import com.galvenor.fluentu.ui.learn.wq3.IWordQuestionThirdPresenter;
import com.galvenor.fluentu.ui.learn.wq3.WordQuestionThirdPresenterImpl;
import com.galvenor.fluentu.utils.ImageUrlBuilder;
import com.galvenor.fluentu.utils.SharedHelper;
import com.galvenor.fluentu.utils.game.plan.ObveNiaManager;
import com.galvenor.fluentu.utils.rxbus.RxBus;
import com.galvenor.fluentu.utils.speech.SpeechFacade;

import dagger.Lazy;
import dagger.Provides;

@dagger.Module
public class LearnModeModule {
    /**
     * Set once per module instance by providePresenter and read by every provider that hands out a
     * child presenter; it stays null until that first call.
     */
    private LearnModePresenterImpl learnModePresenter;

    /**
     * The DaoSession comes in as a Lazy, so the presenter obtains the session only when it first
     * calls get() on it.
     */
    @Provides
    public ILearnModePresenter providePresenter(Lazy<DaoSession> daoSession, ObveNiaManager obveNiaManager, RxBus rxBus, SharedHelper sharedHelper) {
        // The null check keeps a single parent per module. On a second call the new daoSession,
        // obveNiaManager, rxBus and sharedHelper are ignored, and the presenter built from the
        // first call's arguments is returned.
        if (learnModePresenter == null) {
            learnModePresenter = new LearnModePresenterImpl(daoSession, obveNiaManager, rxBus, sharedHelper);
        }
        return learnModePresenter;
    }

    /**
     * Returns the same object that providePresenter stores, typed as ILearnModeGameItemPresenter;
     * the field's class must implement both interfaces for this to compile. Before
     * providePresenter has run, it returns null.
     */
    @Provides
    public ILearnModeGameItemPresenter providePresenterGaame() {
        return learnModePresenter;
    }

    @Provides
    public IWordCardPresenter provideWordCardPresenter(SpeechFacade speechFacade, ImageUrlBuilder imageUrlBuilder, SharedHelper sharedHelper) {
        // Each call makes a new word-card presenter tied to the current parent, with speechFacade,
        // imageUrlBuilder and sharedHelper coming from the graph.
        return new WordCardPresenterImpl(learnModePresenter, speechFacade, imageUrlBuilder, sharedHelper);
    }

    /**
     * The SW and SC question presenters take the same argument list, and both receive the
     * DaoSession as a Lazy, leaving the session untouched until they use it.
     */
    @Provides
    public ISWQuestionPresenter provideWordQuestionPresenter(ImageUrlBuilder imageUrlBuilder, SpeechFacade speech,
                                                             Lazy<DaoSession> daoSession, SharedHelper sharedHelper) {
        return new SWQuestionPresenter(learnModePresenter, imageUrlBuilder, speech, daoSession, sharedHelper);
    }

    @Provides
    public ISCQPresenter provideCaptionSQuestionPresenter(ImageUrlBuilder imageUrlBuilder, SpeechFacade speech,
                                                          Lazy<DaoSession> daoSession, SharedHelper sharedHelper) {
        return new SCQuestionPresenter(learnModePresenter, imageUrlBuilder, speech, daoSession, sharedHelper);
    }

    @Provides
    public IWordQuestionSecondPresenter provideWordQuestionSecondPresenter(SpeechFacade speech, ImageUrlBuilder imageUrlBuilder, SharedHelper sharedHelper) {
        return new WordQuestionSecondPresenterImpl(learnModePresenter, speech, imageUrlBuilder, sharedHelper);
    }

    @Provides
    public WordQuestionFirstPresenter provideWQ1Presenter(SpeechFacade speech, ImageUrlBuilder imageUrlBuilder, SharedHelper sharedHelper) {
        return new WordQuestionFirstPresenterImpl(learnModePresenter, speech, imageUrlBuilder, sharedHelper);
    }

    @Provides
    public IWordQuestionThirdPresenter provideWQ3Presenter(ILearnModeGameItemPresenter itemPresenter, SpeechFacade speech,
                                                           ImageUrlBuilder imageUrlBuilder, SharedHelper sharedHelper) {
        // Unlike its siblings, this presenter gets its parent through the itemPresenter parameter,
        // so the graph resolves it rather than this method reading the field.
        return new WordQuestionThirdPresenterImpl(itemPresenter, speech, imageUrlBuilder, sharedHelper);
    }

    /**
     * The end-of-session presenters depend only on ObveNiaManager and never touch the shared
     * learn-mode presenter.
     */
    @Provides
    public EndOfSessionPresenter provideEndOfSessionPresenter(ObveNiaManager obveNiaManager) {
        return new EndOfSessionPresenterImpl(obveNiaManager);
    }

    @Provides
    public EndOfSessionRfrPresenter provideEndOfSessionRfrPresenter(ObveNiaManager obveNiaManager) {
        return new EndOfSessionRfrPresenterImpl(obveNiaManager);
    }

    @Provides
    public EndOfSessionMyVocabPresenter provideEndOfSessionMyVocabPresenter(ObveNiaManager obveNiaManager) {
        return new EndOfSessionMyVocabPresenterImpl(obveNiaManager);
    }

    /**
     * The three caption-question providers follow the same pattern; only CC3 also takes a Lazy
     * DaoSession.
     */
    @Provides
    public CaptionQuestionFirstPresenter provideCC1Presenter(SpeechFacade speech, SharedHelper sharedHelper) {
        return new CaptionQuestionFirstPresenterImpl(learnModePresenter, speech, sharedHelper);
    }

    @Provides
    public CaptionQuestionSecondPresenter provideCC2Presenter(SpeechFacade speech, SharedHelper sharedHelper) {
        return new CaptionQuestionSecondPresenterImpl(learnModePresenter, speech, sharedHelper);
    }

    @Provides
    public CaptionQuestionThirdPresenter provideCC3Presenter(Lazy<DaoSession> daoSession, SpeechFacade speech, SharedHelper sharedHelper) {
        return new CaptionQuestionThirdPresenterImpl(learnModePresenter, daoSession, speech, sharedHelper);
    }
}
