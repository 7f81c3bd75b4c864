/*
 * Maps two presenter interfaces to their implementations for Dagger: AudioContentPresenter
 * resolves to AudioContentPresenterImpl, and IPlayerOptionsPresenter resolves to
 * PlayerOptionsPresenter.
 */
package com.galvenor.fluentu.dagger.module;

import com.galvenor.fluentu.ui.audio_player.AudioContentPresenter;
import com.galvenor.fluentu.ui.audio_player.AudioContentPresenterImpl;
import com.galvenor.fluentu.ui.audio_player.IPlayerOptionsPresenter;
import com.galvenor.fluentu.ui.audio_player.PlayerOptionsPresenter;

import dagger.Binds;

@dagger.Module
public abstract class AudioContentModule {
    /**
     * Never called; Dagger reads the signature and supplies the parameter type wherever the return
     * type is requested.
     */
    @Binds
    public abstract AudioContentPresenter provideAudioContentPresenter(
            AudioContentPresenterImpl presenter);

    @Binds
    public abstract IPlayerOptionsPresenter providePlayerOptionsPresenter(
            PlayerOptionsPresenter playerOptionsPresenter);
}
