/*
 * Binds the learning-mode presenters. Most of them are handed the learnModePresenter field, a
 * learn.LearnModePresenter that only the LearnView binding, provideObveNiaManager, creates.
 * LearnView must therefore be requested before those presenters for them to share a live
 * controller. Three presenters depend only on ObveNiaManager and ignore the field.
 */
package app.di2;

import com.galvenor.fluentu.db.dao.DaoSession;
import com.galvenor.fluentu.utils.game.plan.ObveNiaManager;

import app.game.DefinitionGamePresenter;
import app.game.PlanView;
import app.game.plan.ObveNiaView;
import app.obvenia.presenter.ContentObveNiaPresenter;
import app.obvenia.presenter.ObveNiaPresenter;
import app.obvenia.presenter.ObveNiaPresenterImpl;
import app.obvenia.presenter.MyVocabPresenter;
import app.obvenia.presenter.ReadyForReviewContract;
import app.obvenia.presenter.ReadyForReviewPresenter;
import learn.ObveNiaListener;
import learn.LearnView;
import app.learn.LearnCaptionPresenter;
import app.learn.LearnCaptionPresenterImpl;
import app.learn.tasks.GameItemPresenter;
import app.learn.tasks.ObveNiaDefinitionPresenter;
import app.learn.tasks.SpeechGamePresenter;
import app.learn.question.WordQuestionPresenter;
import app.learn.question.WordQuestionPresenterImpl;
import wordcard.WordCardPresenter;
import app.learn2.CaptionGamePresenter;
import app.learn2.LearnQuestionPresenter;
import app.learnmode.LearnModePresenter;
import app.learnmode.LearnModePresenterImpl;
import app.util.ImageUrlBuilder;
import audio.SpeechPlayer;
import com.galvenor.fluentu.utils.rxbus.RxBus;

import dagger.Lazy;
import dagger.Provides;

@dagger.Module
public final class ObveNiaModule2 {
    /**
     * Null until provideObveNiaManager runs. Bindings that read it before then pass null to their
     * presenters.
     */
    public learn.LearnModePresenter learnModePresenter;

    @Provides
    public LearnCaptionPresenter provideTipsRepository(SpeechPlayer speechPlayer) {
        // Like every field-based binding here, the presenter captures the field value at creation;
        // a later LearnView request does not update it.
        return new LearnCaptionPresenterImpl(learnModePresenter, speechPlayer);
    }

    @Provides
    public LearnQuestionPresenter provideHintRepository(SpeechPlayer speechPlayer) {
        return new CaptionGamePresenter(learnModePresenter, speechPlayer);
    }

    @Provides
    public LearnModePresenter provideReviewScheduler(Lazy<DaoSession> daoSessionLazy, SpeechPlayer speechPlayer) {
        // LearnModePresenterImpl from app.learnmode wraps the field's current value; it is a
        // separate class from the learn.LearnModePresenter held there.
        return new LearnModePresenterImpl(learnModePresenter, daoSessionLazy, speechPlayer);
    }

    @Provides
    public GameItemPresenter provideGameRepository(ImageUrlBuilder imageUrlBuilder, SpeechPlayer speechPlayer, Lazy<DaoSession> daoSessionLazy) {
        // Qualified name needed: the imported LearnCaptionPresenter is the app.learn type returned
        // by provideTipsRepository.
        return new app.learn.tasks.LearnCaptionPresenter(learnModePresenter, imageUrlBuilder, speechPlayer, daoSessionLazy);
    }

    /**
     * This binding and the next two depend only on ObveNiaManager, so they work whatever state the
     * field is in.
     */
    @Provides
    public ObveNiaPresenter provideObveNiaState(ObveNiaManager obveNiaManager) {
        return new ObveNiaPresenterImpl(obveNiaManager);
    }

    @Provides
    public MyVocabPresenter provideObveNiaSync(ObveNiaManager obveNiaManager) {
        return new ContentObveNiaPresenter(obveNiaManager);
    }

    @Provides
    public ReadyForReviewContract provideObveNiaRules(ObveNiaManager obveNiaManager) {
        return new ReadyForReviewPresenter(obveNiaManager);
    }

    @Provides
    public LearnView provideObveNiaManager(Lazy<DaoSession> daoSessionLazy, ObveNiaManager obveNiaManager, RxBus rxBus) {
        // Created once per module instance; later calls return that object and ignore their
        // arguments, so it acts as shared although the binding is unscoped.
        if (learnModePresenter == null) {
            learnModePresenter = new learn.LearnModePresenter(daoSessionLazy, obveNiaManager, rxBus);
        }
        return learnModePresenter;
    }

    @Provides
    public ObveNiaListener provideObveNiaBinding() {
        // Returns the field without creating it, unlike the LearnView binding above.
        return learnModePresenter;
    }

    @Provides
    public WordQuestionPresenter provideRewardService(SpeechPlayer speechPlayer, ImageUrlBuilder imageUrlBuilder) {
        return new WordQuestionPresenterImpl(learnModePresenter, speechPlayer, imageUrlBuilder);
    }

    @Provides
    public PlanView provideQuestProgress(ObveNiaListener obveNiaListener, SpeechPlayer speechPlayer, ImageUrlBuilder imageUrlBuilder) {
        // Depends on the ObveNiaListener binding and so gets the same controller, or null under
        // the same condition.
        return new DefinitionGamePresenter(obveNiaListener, speechPlayer, imageUrlBuilder);
    }

    /**
     * Bound to app.learn.wordcard.PlanView, a different type from the app.game PlanView bound just
     * above.
     */
    @Provides
    public app.learn.wordcard.PlanView provideScoreTracker(SpeechPlayer speechPlayer, ImageUrlBuilder imageUrlBuilder) {
        return new WordCardPresenter(learnModePresenter, speechPlayer, imageUrlBuilder);
    }

    @Provides
    public SpeechGamePresenter provideBadgeRepository(ImageUrlBuilder imageUrlBuilder, SpeechPlayer speechPlayer, Lazy<DaoSession> daoSessionLazy) {
        // SpeechGamePresenter is fulfilled by ObveNiaDefinitionPresenter, built with the same
        // arguments as provideGameRepository in a different order.
        return new ObveNiaDefinitionPresenter(learnModePresenter, imageUrlBuilder, speechPlayer, daoSessionLazy);
    }

    @Provides
    public ObveNiaView provideLeaderboard(SpeechPlayer speechPlayer, ImageUrlBuilder imageUrlBuilder) {
        // Qualified because the imported ObveNiaPresenter name is the app.obvenia.presenter type
        // bound by provideObveNiaState.
        return new app.game.plan.ObveNiaPresenter(learnModePresenter, speechPlayer, imageUrlBuilder);
    }
}
