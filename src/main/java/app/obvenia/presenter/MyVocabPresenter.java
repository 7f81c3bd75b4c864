/*
 * Presenter contract over an ObveNiaView2 that adds course-scoped session, queue and progress
 * operations to DataView.
 */
package app.obvenia.presenter;

import app.base.DataView;

public interface MyVocabPresenter extends DataView<ObveNiaView2> {
    long getCourseId();
    void saveSessionData(long courseId, String data);
    void clearQueue();
    boolean hasPendingWork();
    void startSession();
    void saveProgress();
}
