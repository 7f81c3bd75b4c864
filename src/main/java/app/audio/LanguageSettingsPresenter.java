package app.audio;

/**
 * Presenter of the language settings screen; LanguageSettingsPresenterImpl holds its state.
 */
public interface LanguageSettingsPresenter {
}
