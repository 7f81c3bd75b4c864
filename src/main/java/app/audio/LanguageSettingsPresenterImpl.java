/*
 * A holder for the settings interactor and the view reference, both assigned by
 * LanguageSettingsFragment, with no behavior of its own.
 */
package app.audio;

import javax.inject.Inject;

import com.galvenor.fluentu.interactors.interfaces.SettingsInteractor;

public final class LanguageSettingsPresenterImpl implements LanguageSettingsPresenter {
    @Inject
    public SettingsInteractor repository;
    public ContextProvider view;

    @Inject
    public LanguageSettingsPresenterImpl() {
    }
}
