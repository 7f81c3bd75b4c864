/*
 * Binds the DataView contract to ContentCompleteView as this presenter's view type.
 */
package app.course.progress;

import app.base.DataView;

public interface ContentCompletePresenterContract extends DataView<ContentCompleteView> {
}
