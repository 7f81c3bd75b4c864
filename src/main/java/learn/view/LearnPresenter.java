/*
 * Presenter contract for the learn progress screen, which binds a LearnProgressView through
 * DataView.
 */
package learn.view;

import app.base.DataView;

public interface LearnPresenter extends DataView<LearnProgressView> {
}
