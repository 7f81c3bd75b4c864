/*
 * Presenter contract for the content screen, adding nothing beyond DataView.
 */
package app.contentlist;

import app.base.DataView;

public interface ContentPresenterApi extends DataView<ContentView> {
}
