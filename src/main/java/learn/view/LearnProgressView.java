/*
 * Display operations a learn progress screen provides: timer counts, results with highlighted
 * positions, empty and error states, a progress list, and its Context.
 */
package learn.view;

import android.content.Context;

import com.galvenor.fluentu.db.dao.FuProgress;

import java.util.List;

public interface LearnProgressView {
    void showTimer(long offlineConnectionCount, long offlineListCount);

    void showResults(int tooltipItemPos, int bestContentPos, List items);

    void showEmpty();

    void onLoadFinished();

    void showError(long offlineDataCount);

    void showProgressList(List<FuProgress> fuProgresses);

    Context getContext();
}
