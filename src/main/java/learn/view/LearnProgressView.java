package learn.view;

import android.content.Context;

import com.galvenor.fluentu.db.dao.FuProgress;

import java.util.List;

/**
 * View for the learn progress screen: timer, results, empty, error and list states.
 */
public interface LearnProgressView {
    void showTimer(long strDate, long currTime);

    void showResults(int correctAnswers, int wrongAnswers, List added);

    void showEmpty();

    void onLoadFinished();

    void showError(long strDate);

    void showProgressList(List<FuProgress> fuProgresses);

    Context getContext();
}
