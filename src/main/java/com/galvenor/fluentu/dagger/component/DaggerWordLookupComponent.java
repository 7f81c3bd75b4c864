/*
 * Builds the word-lookup object graph on top of an ApplicationComponent. The Builder takes that
 * parent, and WordLookupComponentImpl fills three fragments and hands out two presenters through
 * the *_Factory and *_MembersInjector helpers. Every dependency comes from the parent at the
 * moment an object is built and passes a not-null check, so a parent getter that returns null
 * fails injection with a NullPointerException. Nothing is stored in the component apart from the
 * parent, so each inject or presenter call assembles its objects again.
 */
package com.galvenor.fluentu.dagger.component;

import com.galvenor.fluentu.ui.wordlookup.WordLookUpFragment;
import com.galvenor.fluentu.ui.wordlookup.WordLookUpFragment_MembersInjector;
import com.galvenor.fluentu.ui.wordlookup.WordLookupPresenterImpl;
import com.galvenor.fluentu.ui.wordlookup.WordLookupPresenterImpl_Factory;
import com.galvenor.fluentu.ui.wordlookup.WordLookupPresenterImpl_MembersInjector;
import com.galvenor.fluentu.ui.wordlookup.add_word.presenter.AddWordPresenterImpl;
import com.galvenor.fluentu.ui.wordlookup.add_word.presenter.IAddWordPresenter;
import com.galvenor.fluentu.ui.wordlookup.add_word.presenter.AddWordPresenterImpl_Factory;
import com.galvenor.fluentu.ui.wordlookup.add_word.presenter.AddWordPresenterImpl_MembersInjector;
import com.galvenor.fluentu.ui.wordlookup.add_word.presenter.NewFlashcardSetPresenterImpl;
import com.galvenor.fluentu.ui.wordlookup.add_word.presenter.NewFlashcardSetPresenterImpl_Factory;
import com.galvenor.fluentu.ui.wordlookup.add_word.presenter.NewFlashcardSetPresenterImpl_MembersInjector;
import com.galvenor.fluentu.ui.wordlookup.add_word.view.AddWordDialogFragment;
import com.galvenor.fluentu.ui.wordlookup.add_word.view.AddWordDialogFragment_MembersInjector;
import com.galvenor.fluentu.ui.wordlookup.add_word.view.NewFlashcardSetFragment;
import com.galvenor.fluentu.ui.wordlookup.add_word.view.NewFlashcardSetFragment_MembersInjector;
import com.galvenor.fluentu.utils.tooltips.TooltipsManager;
import com.galvenor.fluentu.utils.tooltips.TooltipsManager_Factory;
import com.galvenor.fluentu.utils.tooltips.TooltipsManager_MembersInjector;

import dagger.internal.Preconditions;

/**
 * Holds only the static builder(); the private constructor prevents instances of this outer class.
 */
public final class DaggerWordLookupComponent {
  private DaggerWordLookupComponent() {
  }

  /**
   * builder().applicationComponent(parent).build() is the only path this class offers to a
   * WordLookupComponent, because the implementing class is private.
   */
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    /**
     * Stays null until applicationComponent(...) is called, and build() refuses to proceed while
     * it is null.
     */
    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      // Rejects a null parent here with a NullPointerException instead of at build time; calling
      // it twice keeps the last value.
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    public WordLookupComponent build() {
      // Throws IllegalStateException when applicationComponent(...) was never called, so an
      // incomplete builder cannot produce a component.
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new WordLookupComponentImpl(applicationComponent);
    }
  }

  private static final class WordLookupComponentImpl implements WordLookupComponent {
    /**
     * The only source of dependencies: the factory and injector calls below read from it each time
     * an object is built, not when the component is created.
     */
    private final ApplicationComponent applicationComponent;

    private final WordLookupComponentImpl wordLookupComponentImpl = this;

    private WordLookupComponentImpl(ApplicationComponent applicationComponentParam) {
      this.applicationComponent = applicationComponentParam;
    }

    /**
     * Builds a TooltipsManager in two steps. The constructor receives the context, settings
     * interactor and shared helper, and then injectTooltipsManager sets the context and settings
     * interactor again as fields. Those two are therefore requested from the parent twice for each
     * instance.
     */
    private TooltipsManager tooltipsManager() {
      return injectTooltipsManager(TooltipsManager_Factory.newInstance(Preconditions.checkNotNullFromComponent(applicationComponent.getAppContext()), Preconditions.checkNotNullFromComponent(applicationComponent.settingsInteractor()), Preconditions.checkNotNullFromComponent(applicationComponent.sharedHelper())));
    }

    /**
     * WordLookupPresenterImpl comes from a no-argument factory, and all twelve of its dependencies
     * are supplied afterwards by field injection.
     */
    private WordLookupPresenterImpl wordLookupPresenterImpl() {
      return injectWordLookupPresenterImpl(WordLookupPresenterImpl_Factory.newInstance());
    }

    private AddWordPresenterImpl addWordPresenterImpl() {
      return injectAddWordPresenterImpl(AddWordPresenterImpl_Factory.newInstance());
    }

    private NewFlashcardSetPresenterImpl newFlashcardSetPresenterImpl() {
      return injectNewFlashcardSetPresenterImpl(NewFlashcardSetPresenterImpl_Factory.newInstance());
    }

    /**
     * Trace: injectWordLookUpFragment builds a TooltipsManager (three constructor values plus two
     * fields) and a WordLookupPresenterImpl (twelve fields), fetches the image URL builder, then
     * sets all three on the fragment.
     */
    @Override
    public void inject(WordLookUpFragment mainFragmentActivityFragment) {
      injectWordLookUpFragment(mainFragmentActivityFragment);
    }

    @Override
    public void inject(AddWordDialogFragment fragment) {
      injectAddWordDialogFragment(fragment);
    }

    /**
     * Each call asks AddWordPresenterImpl_Factory again, with its three fields injected, and keeps
     * no reference; nothing here makes the result shared with the presenter given to an
     * AddWordDialogFragment.
     */
    @Override
    public IAddWordPresenter addWordPresenter() {
      return addWordPresenterImpl();
    }

    /**
     * Same pattern as addWordPresenter(): a newly requested NewFlashcardSetPresenterImpl, with its
     * flashcard and vocabulary interactors set, is returned typed as the NewFlashcardSetPresenter
     * interface.
     */
    @Override
    public com.galvenor.fluentu.ui.wordlookup.add_word.presenter.NewFlashcardSetPresenter newFlashcardSetPresenter() {
      return newFlashcardSetPresenterImpl();
    }

    @Override
    public void inject(NewFlashcardSetFragment fragment) {
      injectNewFlashcardSetFragment(fragment);
    }

    private TooltipsManager injectTooltipsManager(TooltipsManager instance) {
      TooltipsManager_MembersInjector.injectContext(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getAppContext()));
      TooltipsManager_MembersInjector.injectSettingsInteractor(instance, Preconditions.checkNotNullFromComponent(applicationComponent.settingsInteractor()));
      return instance;
    }

    /**
     * Each value goes through checkNotNullFromComponent in this order, so the first parent getter
     * that returns null aborts injection and leaves the presenter partly filled, with the earlier
     * setters already applied.
     */
    private WordLookupPresenterImpl injectWordLookupPresenterImpl(WordLookupPresenterImpl instance) {
      WordLookupPresenterImpl_MembersInjector.injectIDefSyncInteractor(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getDefinitionInteractor()));
      WordLookupPresenterImpl_MembersInjector.injectIcCaptionsInteractor(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getCCaptionInteractor()));
      WordLookupPresenterImpl_MembersInjector.injectVocabInteractor(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getVocabInteractor()));
      WordLookupPresenterImpl_MembersInjector.injectSyncCaptionsInteractor(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getSyncCaptionsInteractor()));
      WordLookupPresenterImpl_MembersInjector.injectRxBus(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getRxBus()));
      WordLookupPresenterImpl_MembersInjector.injectImageUrlBuilder(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getImageUrlBuilderContent()));
      WordLookupPresenterImpl_MembersInjector.injectDaoSession(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getDaoSession()));
      WordLookupPresenterImpl_MembersInjector.injectSpeechFacade(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getSpeechFacadel()));
      WordLookupPresenterImpl_MembersInjector.injectDataInteractor(instance, Preconditions.checkNotNullFromComponent(applicationComponent.contentDataInteractor()));
      WordLookupPresenterImpl_MembersInjector.injectAccessCheckInteractor(instance, Preconditions.checkNotNullFromComponent(applicationComponent.accessCheckInteractor()));
      WordLookupPresenterImpl_MembersInjector.injectSharedHelper(instance, Preconditions.checkNotNullFromComponent(applicationComponent.sharedHelper()));
      WordLookupPresenterImpl_MembersInjector.injectAnaliticManager(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getAnaliticManager()));
      return instance;
    }

    private WordLookUpFragment injectWordLookUpFragment(WordLookUpFragment instance) {
      WordLookUpFragment_MembersInjector.injectTooltipManager(instance, tooltipsManager());
      WordLookUpFragment_MembersInjector.injectPresenter(instance, wordLookupPresenterImpl());
      WordLookUpFragment_MembersInjector.injectImageUrlBuilder(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getImageUrlBuilderContent()));
      return instance;
    }

    /**
     * Sets the DAO session, flashcard interactor and vocabulary interactor;
     * injectNewFlashcardSetPresenterImpl below takes the same two interactors but no DAO session.
     */
    private AddWordPresenterImpl injectAddWordPresenterImpl(AddWordPresenterImpl instance) {
      AddWordPresenterImpl_MembersInjector.injectDaoSession(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getDaoSession()));
      AddWordPresenterImpl_MembersInjector.injectFlashcardInteractor(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getFlashCardInteractor()));
      AddWordPresenterImpl_MembersInjector.injectVocabInteractor(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getVocabInteractor()));
      return instance;
    }

    /**
     * The dialog receives a presenter whose three fields are already injected before the dialog
     * sees it.
     */
    private AddWordDialogFragment injectAddWordDialogFragment(AddWordDialogFragment instance) {
      AddWordDialogFragment_MembersInjector.injectPresenter(instance, addWordPresenterImpl());
      return instance;
    }

    private NewFlashcardSetPresenterImpl injectNewFlashcardSetPresenterImpl(
        NewFlashcardSetPresenterImpl instance) {
      NewFlashcardSetPresenterImpl_MembersInjector.injectFlashcardInteractor(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getFlashCardInteractor()));
      NewFlashcardSetPresenterImpl_MembersInjector.injectVocabInteractor(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getVocabInteractor()));
      return instance;
    }

    /**
     * Mirrors injectAddWordDialogFragment for the new-set screen: the presenter is fully injected
     * before it is handed to the fragment.
     */
    private NewFlashcardSetFragment injectNewFlashcardSetFragment(NewFlashcardSetFragment instance) {
      NewFlashcardSetFragment_MembersInjector.injectPresenter(instance, newFlashcardSetPresenterImpl());
      return instance;
    }
  }
}
