/*
 * Declares a SyncScope component over ApplicationComponent and SyncModule whose only entry point
 * injects BottomMenuPresenter's members.
 */
package com.galvenor.fluentu.dagger.component;

import com.galvenor.fluentu.dagger.annotation.SyncScope;
import com.galvenor.fluentu.dagger.module.SyncModule;
import com.galvenor.fluentu.ui.main_flow.bottom_menu.BottomMenuPresenter;

import dagger.Component;

@SyncScope
@Component(
    dependencies = ApplicationComponent.class,
    modules = SyncModule.class
)
public interface SyncComponent {
  void inject(BottomMenuPresenter bottomMenuPresenter);
}
