/*
 * Course list callbacks: one reports an updated CourseItem, and the other binds a CourseItemModel
 * onto an image, a duration text and two images.
 */
package app.ui.scroll;

import android.widget.ImageView;
import android.widget.TextView;

import com.galvenor.fluentu.ui.main_flow.courses.model.CourseItemModel;

import app.course.list.CourseItem;

import com.facebook.drawee.view.SimpleDraweeView;

public interface CoursesUpdateListener {
    void onItemUpdated(CourseItem item);
    void bindItem(CourseItemModel source, SimpleDraweeView image, TextView duration, ImageView interpreters, ImageView mode);
}
