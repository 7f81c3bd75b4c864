/*
 * Screen callbacks a course presenter drives. In the shown code, CourseDownloadTask calls
 * showCourseHeader, showRating and showProgressState, and reads getContext when reporting
 * engagement.
 */
package app.browse.view;

import android.content.Context;

import app.base.MessageListener;
import com.galvenor.fluentu.ui.main_flow.courses.model.CourseItemModel;

import java.util.ArrayList;
import java.util.List;

public interface InbetweenCourseView extends MessageListener {

    void showLoading();

    void openPricing();

    void showLimitDialog();

    void showError(String message);

    void openUrl(String url);

    void showItems(ArrayList items);

    void showSelectedItems(long stepId, List<Long> stepIds);

    void openContent(long itemId);

    void showErrorDialog(String type);

    void openObveNia(long itemId, String type);

    void checkAccess();

    void showQueue(ArrayList items);

    void showNoConnection();

    void showEmptySession(long courseId, String type);

    /**
     * CourseDownloadTask.showProgress passes 12, 13 or 14 as state, with progress already
     * truncated to a whole number.
     */
    void showProgressState(int state, int progress);

    void hideProgress();

    void showRating(float avg, int count, boolean showRate);
    void showCourseHeader(CourseItemModel courseItemModel);
    Context getContext();
}
