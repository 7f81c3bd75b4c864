/*
 * Runs one of two deferred UI actions picked by actionType: 0 shows the target's popup window at
 * an absolute window position, and any other value restyles a course presenter's left panel and
 * then schedules a follow-up on its icon. The x and y fields change meaning with the action: for
 * the popup they are coordinates, for the presenter they are a style type and an index.
 */
package app.tooltip;

import com.mimedor.tooltip.TooltipDemo;

import android.widget.ImageView;

import app.browse.view.CourseDelayedRunnable;

import com.galvenor.fluentu.ui.inbetween_flow.course.CourseAdapter.CoursePresenter;

public final class CourseRunnable implements Runnable {
  public final int xValue, yValue;
  public final Object target;
  public final int actionType;

  public CourseRunnable(Object target, int xValue, int yValue, int actionType) {
    this.actionType = actionType;
    this.target = target;
    this.xValue = xValue;
    this.yValue = yValue;
  }

  @Override
  public final void run() {
    switch (actionType) {
      case 0:
        TooltipDemo owner = (TooltipDemo) target;
        // Gravity 0 applies no edge alignment, so xValue and yValue act as plain coordinates in
        // the anchor's window.
        owner.popupWindow.showAtLocation(owner.anchorView, 0, xValue, yValue);
        return;
      default:
        CoursePresenter presenter = (CoursePresenter) target;
        int type = xValue;
        int index = yValue;
        boolean animate = true;
        // Type 1 gets the animated level style; type 3 gets the completed style with true only
        // when the index is also 3, e.g. type 3 with index 3 passes true and type 3 with index 2
        // passes false; any other type gets the completed style with false.
        switch (type) {
          case 1:
            presenter.styleLevelPanel(presenter.leftPanel, presenter.leftLabel, index, animate);
            break;
          case 3:
            presenter.styleCompletedPanel(presenter.leftPanel, presenter.leftLabel, index, index == 3);
            break;
          default:
            presenter.styleCompletedPanel(presenter.leftPanel, presenter.leftLabel, index, false);
        }

        ImageView imageView = presenter.leftIcon;
        // The follow-up runs 700 ms later on the left panel's icon.
        imageView.postDelayed(new CourseDelayedRunnable(presenter, imageView, index), 700L);
    }
  }
}
