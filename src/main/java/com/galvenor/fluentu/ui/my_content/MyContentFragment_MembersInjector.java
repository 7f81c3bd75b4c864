/*
 * Dagger members injector that fills two fields of MyContentFragment. create only stores the two
 * providers. injectMembers then writes a SharedHelper taken from its provider at injection time,
 * but stores the DaoSession provider itself, so the fragment obtains a session only when it later
 * calls get on that field.
 */
package com.galvenor.fluentu.ui.my_content;

import com.galvenor.fluentu.db.dao.DaoSession;
import com.galvenor.fluentu.utils.SharedHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyContentFragment_MembersInjector implements MembersInjector<MyContentFragment> {
  private final Provider<DaoSession> daosessionProvider;

  private final Provider<SharedHelper> sharedHelperProvider;

  public MyContentFragment_MembersInjector(Provider<DaoSession> daosessionProvider,
      Provider<SharedHelper> sharedHelperProvider) {
    this.daosessionProvider = daosessionProvider;
    this.sharedHelperProvider = sharedHelperProvider;
  }

  public static MembersInjector<MyContentFragment> create(Provider<DaoSession> daosessionProvider,
      Provider<SharedHelper> sharedHelperProvider) {
    return new MyContentFragment_MembersInjector(daosessionProvider, sharedHelperProvider);
  }

  @Override
  public void injectMembers(MyContentFragment instance) {
    // Passes the Provider object, not a session, which matches the fragment's field being typed
    // Provider<DaoSession>.
    injectDaosession(instance, daosessionProvider);
    // get runs on each injection, and the binding's scope decides whether the result is a new or a
    // shared helper.
    injectSharedHelper(instance, sharedHelperProvider.get());
  }

  public static void injectDaosession(MyContentFragment instance,
      Provider<DaoSession> daosession) {
    // A direct field write, so the field must not be private and must be visible from this
    // package.
    instance.daosession = daosession;
  }

  public static void injectSharedHelper(MyContentFragment instance, SharedHelper sharedHelper) {
    instance.sharedHelper = sharedHelper;
  }
}
