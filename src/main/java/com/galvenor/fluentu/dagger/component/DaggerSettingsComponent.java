/*
 * Wires the settings screen, the language picker and the review and feedback dialogs to their
 * dependencies. The Builder collects a SettingsModule and the required ApplicationComponent and
 * hands both to SettingsComponentImpl. Its constructor creates a few Providers once, and each
 * inject call then fills the target's fields through that target's MembersInjector. Most values
 * are fetched from the ApplicationComponent at injection time, so the component keeps no
 * dependency instances of its own beyond the module and the parent component.
 */
package com.galvenor.fluentu.dagger.component;

import android.content.Context;

import com.galvenor.fluentu.dagger.module.SettingsModule;
import com.galvenor.fluentu.dagger.module.SettingsModule_BillingManagerFactory;
import com.galvenor.fluentu.dagger.module.SettingsModule_ProvideReviewPresenterFactory;
import com.galvenor.fluentu.dagger.module.SettingsModule_ProvideSettingsPresenterFactory;
import com.galvenor.fluentu.db.dao.DaoSession;
import com.galvenor.fluentu.ui.pricing.IBillingManager;
import com.galvenor.fluentu.ui.review.FeedbackAlertDialog;
import com.galvenor.fluentu.ui.review.FeedbackAlertDialog_MembersInjector;
import com.galvenor.fluentu.ui.review.ReviewAlertDialog;
import com.galvenor.fluentu.ui.review.ReviewAlertDialog_MembersInjector;
import com.galvenor.fluentu.ui.review.ReviewAppPresenter;
import com.galvenor.fluentu.ui.review.ReviewAppPresenter_MembersInjector;
import com.galvenor.fluentu.ui.settings.SettingsActivity;
import com.galvenor.fluentu.ui.settings.SettingsActivity_MembersInjector;
import com.galvenor.fluentu.ui.settings.SettingsPresenter;
import com.galvenor.fluentu.ui.settings.SettingsPresenterImpl;
import com.galvenor.fluentu.ui.settings.SettingsPresenterImpl_MembersInjector;
import com.galvenor.fluentu.ui.signup_flow.select_lang.SelectLanguageActivity;
import com.galvenor.fluentu.ui.signup_flow.select_lang.SelectLanguageActivity_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The private constructor blocks instantiation, so builder() is the one way to obtain a
 * SettingsComponent.
 */
public final class DaggerSettingsComponent {
  private DaggerSettingsComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private SettingsModule settingsModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    /**
     * Optional: if this is never called, build() falls back to a new SettingsModule. Passing null
     * throws NullPointerException here rather than later at build time.
     */
    public Builder settingsModule(SettingsModule settingsModule) {
      this.settingsModule = Preconditions.checkNotNull(settingsModule);
      return this;
    }

    /**
     * Required: build() throws IllegalStateException if this was never called.
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    public SettingsComponent build() {
      // Defaulting here lets callers skip settingsModule(); a module that was supplied explicitly
      // is kept as is.
      if (settingsModule == null) {
        this.settingsModule = new SettingsModule();
      }
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new SettingsComponentImpl(settingsModule, applicationComponent);
    }
  }

  private static final class SettingsComponentImpl implements SettingsComponent {
    private final SettingsModule settingsModule;

    private final SettingsComponentImpl settingsComponentImpl = this;

    /**
     * Set once in initialize(). Each get() asks the parent component again instead of returning a
     * stored value.
     */
    private Provider<DaoSession> getDaoSessionProvider;

    private Provider<Context> getAppContextProvider;

    /**
     * Not wrapped in DoubleCheck.provider, so the component does not cache the billing manager
     * across injections; caching happens only inside each Lazy made in
     * injectSettingsPresenterImpl.
     */
    private Provider<IBillingManager> billingManagerProvider;

    private final ApplicationComponent applicationComponent;

    private SettingsComponentImpl(SettingsModule settingsModuleParam,
        ApplicationComponent applicationComponentParam) {
      this.settingsModule = settingsModuleParam;
      this.applicationComponent = applicationComponentParam;
      // The fields above are assigned before initialize() runs, so settingsPresenter() and the
      // injectors can rely on them once construction finishes.
      initialize(settingsModuleParam, applicationComponentParam);
    }

    /**
     * Builds a presenter on every call through the module's provide method. The DaoSession is
     * passed as a Provider, so the session is looked up only when the presenter asks for it. The
     * sync interactor and shared helper are resolved now, and checkNotNullFromComponent throws
     * NullPointerException if the parent returns null for either.
     */
    private SettingsPresenter settingsPresenter() {
      return SettingsModule_ProvideSettingsPresenterFactory.provideSettingsPresenter(settingsModule, getDaoSessionProvider, Preconditions.checkNotNullFromComponent(applicationComponent.syncInteractor()), Preconditions.checkNotNullFromComponent(applicationComponent.sharedHelper()));
    }

    @SuppressWarnings("unchecked")
    private void initialize(final SettingsModule settingsModuleParam,
        final ApplicationComponent applicationComponentParam) {
      this.getDaoSessionProvider = new GetDaoSessionProvider(applicationComponentParam);
      this.getAppContextProvider = new GetAppContextProvider(applicationComponentParam);
      // The context provider must be assigned before this line because the billing factory
      // captures it; reordering these lines would hand the factory a null provider.
      this.billingManagerProvider = SettingsModule_BillingManagerFactory.create(settingsModuleParam, getAppContextProvider);
    }

    @Override
    public void inject(SettingsActivity settingsActivity) {
      injectSettingsActivity(settingsActivity);
    }

    @Override
    public void inject(SettingsPresenterImpl settingsPresenterImpl) {
      injectSettingsPresenterImpl(settingsPresenterImpl);
    }

    @Override
    public void inject(SelectLanguageActivity selectLanguageActivity) {
      injectSelectLanguageActivity(selectLanguageActivity);
    }

    @Override
    public void inject(ReviewAppPresenter reviewAppPresenter) {
      injectReviewAppPresenter(reviewAppPresenter);
    }

    @Override
    public void inject(ReviewAlertDialog reviewAlertDialog) {
      injectReviewAlertDialog(reviewAlertDialog);
    }

    @Override
    public void inject(FeedbackAlertDialog feedbackAlertDialog) {
      injectFeedbackAlertDialog(feedbackAlertDialog);
    }

    /**
     * Each SettingsActivity injection receives a new presenter from settingsPresenter().
     */
    private SettingsActivity injectSettingsActivity(SettingsActivity instance) {
      SettingsActivity_MembersInjector.injectSettingsPresenter(instance, settingsPresenter());
      return instance;
    }

    private SettingsPresenterImpl injectSettingsPresenterImpl(SettingsPresenterImpl instance) {
      SettingsPresenterImpl_MembersInjector.injectSettingsInteractor(instance, Preconditions.checkNotNullFromComponent(applicationComponent.settingsInteractor()));
      SettingsPresenterImpl_MembersInjector.injectRxBus(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getRxBus()));
      SettingsPresenterImpl_MembersInjector.injectAnaliticManager(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getAnaliticManager()));
      // DoubleCheck.lazy creates the billing manager only on the first get() of this Lazy and
      // reuses it for this presenter. Another injected presenter gets its own Lazy and therefore
      // its own instance.
      SettingsPresenterImpl_MembersInjector.injectBillingManager(instance, DoubleCheck.lazy(billingManagerProvider));
      SettingsPresenterImpl_MembersInjector.injectBestContentInteractor(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getBestContentInteractor()));
      return instance;
    }

    private SelectLanguageActivity injectSelectLanguageActivity(SelectLanguageActivity instance) {
      SelectLanguageActivity_MembersInjector.injectAnaliticManager(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getAnaliticManager()));
      return instance;
    }

    private ReviewAppPresenter injectReviewAppPresenter(ReviewAppPresenter instance) {
      ReviewAppPresenter_MembersInjector.injectSettingsInteractor(instance, Preconditions.checkNotNullFromComponent(applicationComponent.settingsInteractor()));
      ReviewAppPresenter_MembersInjector.injectSharedHelper(instance, Preconditions.checkNotNullFromComponent(applicationComponent.sharedHelper()));
      return instance;
    }

    private ReviewAlertDialog injectReviewAlertDialog(ReviewAlertDialog instance) {
      // Both dialogs take their presenter from the same module method, so whether they share one
      // instance depends on what provideReviewPresenter returns.
      ReviewAlertDialog_MembersInjector.injectPresenter(instance, SettingsModule_ProvideReviewPresenterFactory.provideReviewPresenter(settingsModule));
      return instance;
    }

    private FeedbackAlertDialog injectFeedbackAlertDialog(FeedbackAlertDialog instance) {
      FeedbackAlertDialog_MembersInjector.injectPresenter(instance, SettingsModule_ProvideReviewPresenterFactory.provideReviewPresenter(settingsModule));
      return instance;
    }

    /**
     * Adapts the parent's getDaoSession() to a Provider. It queries the parent again on each get()
     * and rejects a null result with NullPointerException.
     */
    private static final class GetDaoSessionProvider implements Provider<DaoSession> {
      private final ApplicationComponent applicationComponent;

      GetDaoSessionProvider(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
      }

      @Override
      public DaoSession get() {
        return Preconditions.checkNotNullFromComponent(applicationComponent.getDaoSession());
      }
    }

    /**
     * The same kind of adapter for the application Context, used only to feed the billing manager
     * factory.
     */
    private static final class GetAppContextProvider implements Provider<Context> {
      private final ApplicationComponent applicationComponent;

      GetAppContextProvider(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
      }

      @Override
      public Context get() {
        return Preconditions.checkNotNullFromComponent(applicationComponent.getAppContext());
      }
    }
  }
}
