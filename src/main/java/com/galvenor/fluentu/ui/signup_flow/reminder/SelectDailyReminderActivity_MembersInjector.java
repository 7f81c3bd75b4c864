/*
 * Supplies a SelectDailyReminderActivity with its dependencies: injectMembers takes a presenter
 * and an analytics manager from the two stored providers and hands each one to a static helper.
 * The presenter is written straight into a field. The analytics manager is passed to the
 * activity's own sendAnalitics method, so any logic in that method runs at injection time.
 */
package com.galvenor.fluentu.ui.signup_flow.reminder;

import com.galvenor.fluentu.utils.analitycs.IAnaliticManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectDailyReminderActivity_MembersInjector
    implements MembersInjector<SelectDailyReminderActivity> {
  private final Provider<IDailyReminderPresenter> presenterProvider;

  private final Provider<IAnaliticManager> analiticManagerProvider;

  public SelectDailyReminderActivity_MembersInjector(
      Provider<IDailyReminderPresenter> presenterProvider,
      Provider<IAnaliticManager> analiticManagerProvider) {
    this.presenterProvider = presenterProvider;
    this.analiticManagerProvider = analiticManagerProvider;
  }

  public static MembersInjector<SelectDailyReminderActivity> create(
      Provider<IDailyReminderPresenter> presenterProvider,
      Provider<IAnaliticManager> analiticManagerProvider) {
    return new SelectDailyReminderActivity_MembersInjector(
        presenterProvider, analiticManagerProvider);
  }

  @Override
  public void injectMembers(SelectDailyReminderActivity instance) {
    // The presenter is set before sendAnalitics is called, so the presenter field is already
    // filled if that method reads it.
    injectPresenter(instance, presenterProvider.get());
    injectSendAnalitics(instance, analiticManagerProvider.get());
  }

  public static void injectPresenter(SelectDailyReminderActivity instance,
      IDailyReminderPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectSendAnalitics(SelectDailyReminderActivity instance,
      IAnaliticManager analiticManager) {
    // The value is handed to the activity instead of being assigned here, so sendAnalitics decides
    // what is kept.
    instance.sendAnalitics(analiticManager);
  }
}
