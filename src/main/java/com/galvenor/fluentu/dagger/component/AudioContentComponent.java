/*
 * Audio-player subgraph under @AudioScope, built on ApplicationComponent and AudioContentModule,
 * injecting the player and options fragments and their presenters.
 */
package com.galvenor.fluentu.dagger.component;

import com.galvenor.fluentu.dagger.annotation.AudioScope;
import com.galvenor.fluentu.dagger.module.AudioContentModule;
import com.galvenor.fluentu.ui.audio_player.AudioContentPresenterImpl;
import com.galvenor.fluentu.ui.audio_player.AudioPlayerFragment;
import com.galvenor.fluentu.ui.audio_player.PlayerOptionsFragment;
import com.galvenor.fluentu.ui.audio_player.PlayerOptionsPresenter;

import dagger.Component;

@AudioScope
@Component(dependencies = ApplicationComponent.class, modules = {AudioContentModule.class})
public interface AudioContentComponent {

    // Presenters are injected through members injection, so each one must already exist before
    // inject is called on it.
    void inject(AudioContentPresenterImpl target);

    void inject(AudioPlayerFragment target);

    void inject(PlayerOptionsFragment target);

    void inject(PlayerOptionsPresenter target);
}
