package com.galvenor.fluentu.dagger.component;

import com.galvenor.fluentu.dagger.module.ActivityBuilder_BindContentCompleteActivity;
import com.galvenor.fluentu.dagger.module.ActivityBuilder_BindCourseCompleteActivity;
import com.galvenor.fluentu.dagger.module.ActivityBuilder_BindEndOfSessionActivity;
import com.galvenor.fluentu.dagger.module.ActivityBuilder_BindEndOfSessionMyVocabActivity;
import com.galvenor.fluentu.dagger.module.ActivityBuilder_BindEndOfSessionRfrActivity;
import com.galvenor.fluentu.dagger.module.ActivityBuilder_BindFiltersActivity;
import com.galvenor.fluentu.dagger.module.ActivityBuilder_BindInbetweenCourseActivity;
import com.galvenor.fluentu.dagger.module.ActivityBuilder_BindInbetweenFlashcardActivity;
import com.galvenor.fluentu.dagger.module.ActivityBuilder_BindInbetweenMyVocabActivity;
import com.galvenor.fluentu.dagger.module.ActivityBuilder_BindSearchActivity;
import com.galvenor.fluentu.dagger.module.LearnModeModule;
import com.galvenor.fluentu.dagger.module.LearnModeModule_ProvideEndOfSessionMyVocabPresenterFactory;
import com.galvenor.fluentu.dagger.module.LearnModeModule_ProvideEndOfSessionPresenterFactory;
import com.galvenor.fluentu.dagger.module.LearnModeModule_ProvideEndOfSessionRfrPresenterFactory;
import com.galvenor.fluentu.dagger.module.SyncModule;
import com.galvenor.fluentu.dagger.module.SyncModule_ProvideFiltersPresenterFactory;
import com.galvenor.fluentu.ui.content_complete.ContentCompleteActivity;
import com.galvenor.fluentu.ui.content_complete.ContentCompleteActivity_MembersInjector;
import com.galvenor.fluentu.ui.content_complete.ContentCompletePresenterImpl;
import com.galvenor.fluentu.ui.content_complete.CourseCompleteActivity;
import com.galvenor.fluentu.ui.content_complete.CourseCompleteActivity_MembersInjector;
import com.galvenor.fluentu.ui.content_complete.CourseCompletePresenterImpl;
import com.galvenor.fluentu.ui.inbetween_flow.course.InbetweenCourseActivity;
import com.galvenor.fluentu.ui.inbetween_flow.course.InbetweenCourseActivity_MembersInjector;
import com.galvenor.fluentu.ui.inbetween_flow.course.InbetweenCoursePresenterImpl;
import com.galvenor.fluentu.ui.inbetween_flow.course.InbetweenCoursePresenterImpl_Factory;
import com.galvenor.fluentu.ui.inbetween_flow.course.InbetweenCoursePresenterImpl_MembersInjector;
import com.galvenor.fluentu.ui.inbetween_flow.flashcard.InbetweenFlashcardActivity;
import com.galvenor.fluentu.ui.inbetween_flow.flashcard.InbetweenFlashcardActivity_MembersInjector;
import com.galvenor.fluentu.ui.inbetween_flow.flashcard.InbetweenFlashcardPresenterImpl;
import com.galvenor.fluentu.ui.inbetween_flow.flashcard.InbetweenFlashcardPresenterImpl_Factory;
import com.galvenor.fluentu.ui.inbetween_flow.flashcard.InbetweenFlashcardPresenterImpl_MembersInjector;
import com.galvenor.fluentu.ui.inbetween_flow.myvocab_rfr.InbetweenMyVocabActivity;
import com.galvenor.fluentu.ui.inbetween_flow.myvocab_rfr.InbetweenMyVocabPresenterImpl;
import com.galvenor.fluentu.ui.inbetween_flow.myvocab_rfr.InbetweenMyVocabPresenterImpl_Factory;
import com.galvenor.fluentu.ui.learn.end_of_session.EndOfSessionActivity;
import com.galvenor.fluentu.ui.learn.end_of_session.EndOfSessionActivity_MembersInjector;
import com.galvenor.fluentu.ui.learn.end_of_session.EndOfSessionMyVocabActivity;
import com.galvenor.fluentu.ui.learn.end_of_session.EndOfSessionMyVocabActivity_MembersInjector;
import com.galvenor.fluentu.ui.learn.end_of_session.EndOfSessionMyVocabPresenter;
import com.galvenor.fluentu.ui.learn.end_of_session.EndOfSessionPresenter;
import com.galvenor.fluentu.ui.learn.end_of_session.EndOfSessionRfrActivity;
import com.galvenor.fluentu.ui.learn.end_of_session.EndOfSessionRfrActivity_MembersInjector;
import com.galvenor.fluentu.ui.learn.end_of_session.EndOfSessionRfrPresenter;
import com.galvenor.fluentu.ui.main_flow.filters.FiltersActivity;
import com.galvenor.fluentu.ui.main_flow.filters.FiltersActivity_MembersInjector;
import com.galvenor.fluentu.ui.main_flow.filters.IFiltersPresenter;
import com.galvenor.fluentu.ui.main_flow.search.SearchActivity;
import dagger.internal.DoubleCheck;

public final class DaggerApplicationComponent {

  /**
   * Builds the dependencies for one EndOfSessionRfrActivity, using LearnModeModule for the
   * presenter and the application component for shared objects.
   */
  private static final class EndOfSessionRfrActivitySubcomponentImpl implements ActivityBuilder_BindEndOfSessionRfrActivity.EndOfSessionRfrActivitySubcomponent {
    /**
     * Self reference kept so nested bindings can point back to this subcomponent.
     */
    private final EndOfSessionRfrActivitySubcomponentImpl endOfSessionRfrActivitySubcomponentImpl = this;

    private final LearnModeModule learnModeModule;

    private final ApplicationComponentImpl applicationComponentImpl;

    /**
     * The activity argument is accepted for the subcomponent contract but is not stored; only the
     * application component and the module are kept.
     */
    private EndOfSessionRfrActivitySubcomponentImpl(ApplicationComponentImpl applicationComponentImpl, LearnModeModule learnModeModuleParam, EndOfSessionRfrActivity arg1) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.learnModeModule = learnModeModuleParam;

    }

    /**
     * A new presenter is produced on every call, each bound to the current game plan manager from
     * the application component.
     */
    private EndOfSessionRfrPresenter endOfSessionRfrPresenter() {
      return LearnModeModule_ProvideEndOfSessionRfrPresenterFactory.provideEndOfSessionRfrPresenter(learnModeModule, applicationComponentImpl.provideObveNiaManagerProvider.get());
    }

    @Override
    public void inject(EndOfSessionRfrActivity activity) {
      injectEndOfSessionRfrActivity(activity);
    }

    /**
     * Sets the presenter field on the activity; this must run before the activity reads its
     * presenter.
     */
    private EndOfSessionRfrActivity injectEndOfSessionRfrActivity(EndOfSessionRfrActivity instance) {
      EndOfSessionRfrActivity_MembersInjector.injectPresenter(instance, endOfSessionRfrPresenter());
      return instance;
    }
  }

  /**
   * Builds the dependencies for one EndOfSessionActivity; the presenter comes from
   * LearnModeModule, the image URL builder and tooltip manager from the application component.
   */
  private static final class EndOfSessionActivitySubcomponentImpl implements ActivityBuilder_BindEndOfSessionActivity.EndOfSessionActivitySubcomponent {
    private final EndOfSessionActivitySubcomponentImpl endOfSessionActivitySubcomponentImpl = this;

    private final LearnModeModule learnModeModule;

    private final ApplicationComponentImpl applicationComponentImpl;

    private EndOfSessionActivitySubcomponentImpl(ApplicationComponentImpl applicationComponentImpl, LearnModeModule learnModeModuleParam, EndOfSessionActivity arg1) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.learnModeModule = learnModeModuleParam;

    }

    /**
     * Returns a new presenter per call, built from the module and the shared game plan manager.
     */
    private EndOfSessionPresenter endOfSessionPresenter() {
      return LearnModeModule_ProvideEndOfSessionPresenterFactory.provideEndOfSessionPresenter(learnModeModule, applicationComponentImpl.provideObveNiaManagerProvider.get());
    }

    @Override
    public void inject(EndOfSessionActivity activity) {
      injectEndOfSessionActivity(activity);
    }

    /**
     * Injects presenter, image URL builder and tooltip manager, each into its own field, then
     * returns the same activity.
     */
    private EndOfSessionActivity injectEndOfSessionActivity(EndOfSessionActivity instance) {
      EndOfSessionActivity_MembersInjector.injectPresenter(instance, endOfSessionPresenter());
      EndOfSessionActivity_MembersInjector.injectImageUrlBuilder(instance, applicationComponentImpl.getImageUrlBuilderContent());
      EndOfSessionActivity_MembersInjector.injectTooltipManager(instance, applicationComponentImpl.tooltipManager());
      return instance;
    }
  }

  /**
   * Builds the dependencies for one FiltersActivity through SyncModule.
   */
  private static final class FiltersActivitySubcomponentImpl implements ActivityBuilder_BindFiltersActivity.FiltersActivitySubcomponent {
    private final FiltersActivitySubcomponentImpl filtersActivitySubcomponentImpl = this;

    private final SyncModule syncModule;

    private final ApplicationComponentImpl applicationComponentImpl;

    private FiltersActivitySubcomponentImpl(ApplicationComponentImpl applicationComponentImpl, SyncModule syncModuleParam, FiltersActivity arg1) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.syncModule = syncModuleParam;

    }

    /**
     * A new filters presenter per call, built from the DAO session, the shared helper and the bus
     * of the application component.
     */
    private IFiltersPresenter iFiltersPresenter() {
      return SyncModule_ProvideFiltersPresenterFactory.provideFiltersPresenter(syncModule, applicationComponentImpl.getDaoSession(), applicationComponentImpl.provideSharedHelperProvider.get(), applicationComponentImpl.provideBusProvider.get());
    }

    @Override
    public void inject(FiltersActivity activity) {
      injectFiltersActivity(activity);
    }

    private FiltersActivity injectFiltersActivity(FiltersActivity instance) {
      FiltersActivity_MembersInjector.injectPresenter(instance, iFiltersPresenter());
      return instance;
    }
  }

  /**
   * Subcomponent for SearchActivity; it holds only the application component.
   */
  private static final class SearchActivitySubcomponentImpl implements ActivityBuilder_BindSearchActivity.SearchActivitySubcomponent {
    private final SearchActivitySubcomponentImpl searchActivitySubcomponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private SearchActivitySubcomponentImpl(ApplicationComponentImpl applicationComponentImpl, SearchActivity arg1) {
      this.applicationComponentImpl = applicationComponentImpl;

    }

    @Override
    public void inject(SearchActivity activity) {
    }
  }

  /**
   * Builds the dependencies for one InbetweenCourseActivity, including a fully field-injected
   * presenter.
   */
  private static final class InbetweenCourseActivitySubcomponentImpl implements ActivityBuilder_BindInbetweenCourseActivity.InbetweenCourseActivitySubcomponent {
    private final InbetweenCourseActivitySubcomponentImpl inbetweenCourseActivitySubcomponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private InbetweenCourseActivitySubcomponentImpl(ApplicationComponentImpl applicationComponentImpl, InbetweenCourseActivity arg1) {
      this.applicationComponentImpl = applicationComponentImpl;

    }

    private InbetweenCoursePresenterImpl inbetweenCoursePresenterImpl() {
      // The presenter is built through its factory with only the constructor arguments, and the
      // remaining fields are filled in afterwards by injectInbetweenCoursePresenterImpl, so none
      // of those fields are set while its constructor runs.
      return injectInbetweenCoursePresenterImpl(InbetweenCoursePresenterImpl_Factory.newInstance(applicationComponentImpl.provideSyncCaptionInteractorProvider.get(), applicationComponentImpl.getAppContext()));
    }

    @Override
    public void inject(InbetweenCourseActivity activity) {
      injectInbetweenCourseActivity(activity);
    }

    /**
     * Field injection for a presenter that already exists; each call to
     * inbetweenCoursePresenterImpl() creates and fills a new presenter, so two activities never
     * share one.
     */
    private InbetweenCoursePresenterImpl injectInbetweenCoursePresenterImpl(
        InbetweenCoursePresenterImpl instance) {
      InbetweenCoursePresenterImpl_MembersInjector.injectBestContentInteractor(instance, applicationComponentImpl.bestContentInteractorProvider.get());
      // Wrapping the provider in DoubleCheck.lazy defers building the game plan manager until the
      // presenter first calls get(), and that Lazy then returns the same instance on every later
      // get(); a plain get() here would build it at injection time instead.
      InbetweenCoursePresenterImpl_MembersInjector.injectObveNiaManager(instance, DoubleCheck.lazy(applicationComponentImpl.provideObveNiaManagerProvider));
      InbetweenCoursePresenterImpl_MembersInjector.injectProgressInteractor(instance, applicationComponentImpl.getProgressInteractor());
      InbetweenCoursePresenterImpl_MembersInjector.injectStatusInteractor(instance, applicationComponentImpl.getContentStatusInteractor());
      InbetweenCoursePresenterImpl_MembersInjector.injectRxBus(instance, applicationComponentImpl.provideBusProvider.get());
      // The DAO session is handed over as a Lazy, so the presenter opens no session until it first
      // needs one; keep it Lazy unless every code path of the presenter touches the database.
      InbetweenCoursePresenterImpl_MembersInjector.injectDaoSession(instance, DoubleCheck.lazy(applicationComponentImpl.provideDaoSessionProvider));
      InbetweenCoursePresenterImpl_MembersInjector.injectImageUrlBuilder(instance, applicationComponentImpl.getImageUrlBuilderContent());
      InbetweenCoursePresenterImpl_MembersInjector.injectEventsInteractor(instance, applicationComponentImpl.provideEventsInteractorProvider.get());
      InbetweenCoursePresenterImpl_MembersInjector.injectAccessCheckInteractor(instance, applicationComponentImpl.accessCheckInteractor());
      InbetweenCoursePresenterImpl_MembersInjector.injectSharedHelper(instance, applicationComponentImpl.provideSharedHelperProvider.get());
      return instance;
    }

    /**
     * The presenter is created and fully injected before it is stored on the activity, so the
     * activity never sees a half-built presenter.
     */
    private InbetweenCourseActivity injectInbetweenCourseActivity(
        InbetweenCourseActivity instance) {
      InbetweenCourseActivity_MembersInjector.injectPresenter(instance, inbetweenCoursePresenterImpl());
      InbetweenCourseActivity_MembersInjector.injectTooltipManager(instance, applicationComponentImpl.tooltipManager());
      return instance;
    }
  }

  /**
   * Builds the dependencies for one InbetweenFlashcardActivity.
   */
  private static final class InbetweenFlashcardActivitySubcomponentImpl implements ActivityBuilder_BindInbetweenFlashcardActivity.InbetweenFlashcardActivitySubcomponent {
    private final InbetweenFlashcardActivitySubcomponentImpl inbetweenFlashcardActivitySubcomponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private InbetweenFlashcardActivitySubcomponentImpl(ApplicationComponentImpl applicationComponentImpl,
        InbetweenFlashcardActivity arg1) {
      this.applicationComponentImpl = applicationComponentImpl;

    }

    private InbetweenFlashcardPresenterImpl inbetweenFlashcardPresenterImpl() {
      // Constructor arguments come first, field injection follows in
      // injectInbetweenFlashcardPresenterImpl; code in the presenter's constructor can only rely
      // on the context and the Room database.
      return injectInbetweenFlashcardPresenterImpl(InbetweenFlashcardPresenterImpl_Factory.newInstance(applicationComponentImpl.getAppContext(), applicationComponentImpl.provideAppRoomDatabaseProvider.get()));
    }

    @Override
    public void inject(InbetweenFlashcardActivity activity) {
      injectInbetweenFlashcardActivity(activity);
    }

    /**
     * Fills every injected field of a freshly built flashcard presenter before it is passed to the
     * activity; the order of these calls does not matter because each sets an independent field.
     */
    private InbetweenFlashcardPresenterImpl injectInbetweenFlashcardPresenterImpl(
        InbetweenFlashcardPresenterImpl instance) {
      // Lazy, so the game plan manager is resolved only on first use by this presenter.
      InbetweenFlashcardPresenterImpl_MembersInjector.injectObveNiaManager(instance, DoubleCheck.lazy(applicationComponentImpl.provideObveNiaManagerProvider));
      InbetweenFlashcardPresenterImpl_MembersInjector.injectProgressInteractor(instance, applicationComponentImpl.getProgressInteractor());
      InbetweenFlashcardPresenterImpl_MembersInjector.injectFlashcardInteractor(instance, applicationComponentImpl.provideFlashcardInteractorProvider.get());
      InbetweenFlashcardPresenterImpl_MembersInjector.injectRxBus(instance, applicationComponentImpl.provideBusProvider.get());
      // Lazy DAO session, resolved on first access and then reused by this presenter.
      InbetweenFlashcardPresenterImpl_MembersInjector.injectDaoSession(instance, DoubleCheck.lazy(applicationComponentImpl.provideDaoSessionProvider));
      InbetweenFlashcardPresenterImpl_MembersInjector.injectImageUrlBuilder(instance, applicationComponentImpl.getImageUrlBuilderContent());
      InbetweenFlashcardPresenterImpl_MembersInjector.injectSpeechFacade(instance, applicationComponentImpl.provideSpeechFacadeProvider.get());
      InbetweenFlashcardPresenterImpl_MembersInjector.injectBestContentInteractor(instance, applicationComponentImpl.bestContentInteractorProvider.get());
      InbetweenFlashcardPresenterImpl_MembersInjector.injectDataInteractor(instance, applicationComponentImpl.contentDataInteractor());
      InbetweenFlashcardPresenterImpl_MembersInjector.injectAccessCheckInteractor(instance, applicationComponentImpl.accessCheckInteractor());
      InbetweenFlashcardPresenterImpl_MembersInjector.injectSharedHelper(instance, applicationComponentImpl.provideSharedHelperProvider.get());
      InbetweenFlashcardPresenterImpl_MembersInjector.injectEventsInteractor(instance, applicationComponentImpl.provideEventsInteractorProvider.get());
      return instance;
    }

    private InbetweenFlashcardActivity injectInbetweenFlashcardActivity(
        InbetweenFlashcardActivity instance) {
      InbetweenFlashcardActivity_MembersInjector.injectPresenter(instance, inbetweenFlashcardPresenterImpl());
      return instance;
    }
  }

  /**
   * Subcomponent for InbetweenMyVocabActivity, holding only the application component.
   */
  private static final class InbetweenMyVocabActivitySubcomponentImpl implements ActivityBuilder_BindInbetweenMyVocabActivity.InbetweenMyVocabActivitySubcomponent {
    private final InbetweenMyVocabActivitySubcomponentImpl inbetweenMyVocabActivitySubcomponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private InbetweenMyVocabActivitySubcomponentImpl(ApplicationComponentImpl applicationComponentImpl, InbetweenMyVocabActivity arg1) {
      this.applicationComponentImpl = applicationComponentImpl;

    }

    /**
     * Builds the presenter from the bus and the DAO session, then passes it through field
     * injection.
     */
    private InbetweenMyVocabPresenterImpl inbetweenMyVocabPresenterImpl() {
      return injectInbetweenMyVocabPresenterImpl(InbetweenMyVocabPresenterImpl_Factory.newInstance(applicationComponentImpl.provideBusProvider.get(), applicationComponentImpl.getDaoSession()));
    }
  }

  /**
   * Builds the dependencies for one EndOfSessionMyVocabActivity through LearnModeModule.
   */
  private static final class EndOfSessionMyVocabActivitySubcomponentImpl implements ActivityBuilder_BindEndOfSessionMyVocabActivity.EndOfSessionMyVocabActivitySubcomponent {
    private final EndOfSessionMyVocabActivitySubcomponentImpl endOfSessionMyVocabActivitySubcomponentImpl = this;

    private final LearnModeModule learnModeModule;

    private final ApplicationComponentImpl applicationComponentImpl;

    private EndOfSessionMyVocabActivitySubcomponentImpl(ApplicationComponentImpl applicationComponentImpl, LearnModeModule learnModeModuleParam, EndOfSessionMyVocabActivity arg1) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.learnModeModule = learnModeModuleParam;

    }

    /**
     * A new presenter per call, from the module and the shared game plan manager.
     */
    private EndOfSessionMyVocabPresenter endOfSessionMyVocabPresenter() {
      return LearnModeModule_ProvideEndOfSessionMyVocabPresenterFactory.provideEndOfSessionMyVocabPresenter(learnModeModule, applicationComponentImpl.provideObveNiaManagerProvider.get());
    }

    @Override
    public void inject(EndOfSessionMyVocabActivity activity) {
      injectEndOfSessionMyVocabActivity(activity);
    }

    private EndOfSessionMyVocabActivity injectEndOfSessionMyVocabActivity(
        EndOfSessionMyVocabActivity instance) {
      EndOfSessionMyVocabActivity_MembersInjector.injectPresenter(instance, endOfSessionMyVocabPresenter());
      return instance;
    }
  }

  /**
   * Builds the dependencies for one CourseCompleteActivity.
   */
  private static final class CourseCompleteActivitySubcomponentImpl implements ActivityBuilder_BindCourseCompleteActivity.CourseCompleteActivitySubcomponent {
    private final CourseCompleteActivitySubcomponentImpl courseCompleteActivitySubcomponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private CourseCompleteActivitySubcomponentImpl(ApplicationComponentImpl applicationComponentImpl, CourseCompleteActivity arg1) {
      this.applicationComponentImpl = applicationComponentImpl;

    }

    private CourseCompletePresenterImpl courseCompletePresenterImpl() {
      // The DAO session is passed to the constructor as a Lazy, so creating the presenter does not
      // open a session.
      return new CourseCompletePresenterImpl(DoubleCheck.lazy(applicationComponentImpl.provideDaoSessionProvider), applicationComponentImpl.getAppContext(), applicationComponentImpl.provideSharedHelperProvider.get());
    }

    @Override
    public void inject(CourseCompleteActivity activity) {
      injectCourseCompleteActivity(activity);
    }

    /**
     * Presenter first, then the image URL builder, each in its own field.
     */
    private CourseCompleteActivity injectCourseCompleteActivity(CourseCompleteActivity instance) {
      CourseCompleteActivity_MembersInjector.injectPresenter(instance, courseCompletePresenterImpl());
      CourseCompleteActivity_MembersInjector.injectImageUrlBuilder(instance, applicationComponentImpl.getImageUrlBuilderContent());
      return instance;
    }
  }

  /**
   * Builds the dependencies for one ContentCompleteActivity.
   */
  private static final class ContentCompleteActivitySubcomponentImpl implements ActivityBuilder_BindContentCompleteActivity.ContentCompleteActivitySubcomponent {
    private final ContentCompleteActivitySubcomponentImpl contentCompleteActivitySubcomponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private ContentCompleteActivitySubcomponentImpl(ApplicationComponentImpl applicationComponentImpl, ContentCompleteActivity arg1) {
      this.applicationComponentImpl = applicationComponentImpl;

    }

    private ContentCompletePresenterImpl contentCompletePresenterImpl() {
      // The DAO session goes in as the raw provider, not a Lazy, so every get() the presenter
      // makes goes back to the application-level provider, while the learn progress util is
      // wrapped and resolved at most once per presenter.
      return new ContentCompletePresenterImpl(applicationComponentImpl.provideDaoSessionProvider, DoubleCheck.lazy(applicationComponentImpl.provideLearnProgressUtilProvider), applicationComponentImpl.provideSharedHelperProvider.get());
    }

    @Override
    public void inject(ContentCompleteActivity activity) {
      injectContentCompleteActivity(activity);
    }

    /**
     * Sets the presenter and image URL builder on the activity and returns the same instance.
     */
    private ContentCompleteActivity injectContentCompleteActivity(
        ContentCompleteActivity instance) {
      ContentCompleteActivity_MembersInjector.injectPresenter(instance, contentCompletePresenterImpl());
      ContentCompleteActivity_MembersInjector.injectImageUrlBuilder(instance, applicationComponentImpl.getImageUrlBuilderContent());
      return instance;
    }
  }
}
