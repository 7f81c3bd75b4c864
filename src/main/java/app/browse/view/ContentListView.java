package app.browse.view;

import app.base.DataView;

/**
 * Adds no members and only fixes DataView's type parameter to InbetweenCourseView.
 */
public interface ContentListView extends DataView<InbetweenCourseView> {
}
