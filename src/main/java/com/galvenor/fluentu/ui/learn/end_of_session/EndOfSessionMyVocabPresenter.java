/*
 * Presenter contract for the MyVocab end-of-session view: loading data, continuing learning,
 * saving session progress and reporting whether the content is already known.
 */
package com.galvenor.fluentu.ui.learn.end_of_session;

import com.galvenor.fluentu.ui.Presenter;

public interface EndOfSessionMyVocabPresenter extends Presenter<EndOfSessionMyVocabView> {

    void loadData();

    void processContinueLearning();

    void saveObveNiaSessionProgress();

    boolean isContentAlreadyKnow();
}
