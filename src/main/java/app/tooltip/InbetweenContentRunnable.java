/*
 * Runs one of two deferred UI actions picked by actionType: 0 shows the target's popup as a
 * drop-down with an x offset computed by the owner, and any other value restyles the content
 * screen's two buttons and then schedules a follow-up task. For the content screen the x and y
 * fields carry a style type and an index rather than coordinates.
 */
package app.tooltip;

import com.mimedor.tooltip.TooltipDemo;

import app.content.DelayedViewTask;
import app.databinding.ContentBinding2;

import com.galvenor.fluentu.ui.inbetween_flow.InbetweenContentActivity;

public final class InbetweenContentRunnable implements Runnable {
  public final int xValue, yValue;
  public final Object target;
  public final int actionType;

  public InbetweenContentRunnable(Object target, int xValue, int yValue, int actionType) {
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
        owner.popupWindow.showAsDropDown(owner.anchorView, owner.calculateXPopupOffset(xValue), yValue);
        return;
      default:
        InbetweenContentActivity activity = (InbetweenContentActivity) target;
        int type = xValue;
        int index = yValue;
        ContentBinding2 bd = activity.binding;
        // Type 1 uses the plain item style; type 3 uses the cross-fade style with true only when
        // the index is also 3, e.g. index 3 passes true and index 1 passes false; any other type
        // uses the cross-fade style with false.
        switch (type) {
          case 1:
            activity.styleItem(bd.learnButton, bd.secondaryButton, index);
            break;
          case 3:
            activity.styleOtherItemWithCrossFade(bd.learnButton, bd.secondaryButton, index, index == 3);
            break;
          default:
            activity.styleOtherItemWithCrossFade(bd.learnButton, bd.secondaryButton, index, false);
        }

        // The follow-up task runs 700 ms later on the status icon and receives the same index, 0
        // and the activity.
        bd.statusIcon.postDelayed(new DelayedViewTask(index, 0, activity), 700L);
    }
  }
}
