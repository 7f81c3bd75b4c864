package app.obvenia.presenter;

import app.base.DataView;

/**
 * Presenter driving the game plan screen over a ObveNiaView.
 */
public interface ObveNiaPresenter extends DataView<ObveNiaView>{
    void startMyVocab();
    void openPlan();
    void saveSession();
}
