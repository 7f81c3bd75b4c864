/*
 * Presenter contract bound to EndOfSessionRfrView. Its loadData takes only a session type, with no
 * start time.
 */
package com.galvenor.fluentu.ui.learn.end_of_session;

import com.galvenor.fluentu.ui.Presenter;

public interface EndOfSessionRfrPresenter extends Presenter<EndOfSessionRfrView> {

    void loadData(String sessionType);
    void processContinueLearning();
    void goNext();
    boolean isRfrEmpty();
    void saveObveNiaSessionProgress();
}
