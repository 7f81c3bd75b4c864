/*
 * Dagger members injector for GetContentInteractor that sets no fields; its single injection step
 * calls loadContent() on the instance.
 */
package com.galvenor.fluentu.interactors;

import dagger.MembersInjector;

public final class GetContentInteractor_MembersInjector implements MembersInjector<GetContentInteractor> {
  @Override
  public void injectMembers(GetContentInteractor instance) {
    injectLoadContent(instance);
  }

  public static MembersInjector<GetContentInteractor> create() {
    return new GetContentInteractor_MembersInjector();
  }

  public static void injectLoadContent(GetContentInteractor instance) {
    instance.loadContent();
  }
}
