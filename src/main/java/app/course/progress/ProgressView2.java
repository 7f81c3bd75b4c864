/*
 * Lists the callbacks a progress screen implements so a presenter can drive it: loading and empty
 * states, icons per item index, course details and integer–text step pairs.
 */
package app.course.progress;

import android.graphics.drawable.Drawable;

import com.galvenor.fluentu.db.dao.FuCourse;

import java.util.List;

import androidx.core.util.Pair;

public interface ProgressView2 {

    void showLoading();

    void hideLoading();

    void showItemIcon(int index, Drawable drawable);

    void showCourse(FuCourse course);

    void showSteps(List<Pair<Integer, String>> steps);

    void showEmpty();

    void showCourseLevel(int courseId);

}
