/*
 * Presenter contract bound to EndOfSessionView. It loads session data by type and start time,
 * answers state queries about content, course and progress, and drives navigation, typing prompts
 * and saving ObveNia session progress.
 */
package com.galvenor.fluentu.ui.learn.end_of_session;

import com.galvenor.fluentu.db.dao.FuProgress;
import com.galvenor.fluentu.ui.Presenter;
import com.galvenor.fluentu.utils.game.plan.ObveNiaProgressModel;

public interface EndOfSessionPresenter extends Presenter<EndOfSessionView> {

    void loadData(String sessionType, long sessionStartTime);
    void goNext();
    boolean isContentAlreadyKnow();
    void startTypingQuestion();
    void laterTypingQuestion();
    boolean checkContentComplete();
    long checkIsCourse();
    long getContentId();
    boolean isCompletedStateSkipped();
    FuProgress getNewProgress();
    ObveNiaProgressModel getPrevProgress();
    void processContinueLearning();

    void saveObveNiaSessionProgress();

}
