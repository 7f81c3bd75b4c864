/*
 * Handles course tooltip events by marking tooltip keys as shown and queuing follow-ups on the
 * owning fragment. It reads and writes the fragment's fields directly, including currentTooltip,
 * tooltipStore, presenter, binding and handler. When the popup appears, "PCTC" is queued next to
 * the popup's button on API 26 and later; on older versions it is only marked shown. "Got it" may
 * then start the header image task for "PCI".
 */
package courses.list;

import android.os.Build;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.galvenor.fluentu.FluentUApplication;

import app.learn.tasks.DispatchTask;

import com.mimedor.tooltip.TooltipDemo;

public final class CoursesTooltipListener extends TooltipDemo.TooltipCallbackAdapter {
  public final CoursesFragment owner;

  public CoursesTooltipListener(CoursesFragment coursesfragment) {
    owner = coursesfragment;
  }

  @Override
  public final void onPopupBecomeVisible() {
    // Below API 26 the follow-up is never shown; it is only marked as shown.
    if (Build.VERSION.SDK_INT < 26) {
      owner.tooltipStore.markTooltipShown("PCTC");
    } else {
      // The popup is read from owner.currentTooltip, which must be set when it appears; with no
      // anchor view, the button passed on is null.
      TooltipDemo balloonpopup = owner.currentTooltip;
      View view;
      Button button;
      if (balloonpopup.anchorView != null) {
        if ((view = balloonpopup.anchorView) != null) {
          button = view.findViewById(balloonpopup.buttonId);
        } else {
          button = null;
        }
      } else {
        button = null;
      }
      // Debug mode always queues "PCTC". Otherwise it needs retryCount 1 and an active, non-null
      // user; dismissTooltips runs first so scheduleTooltip is not blocked.
      if (FluentUApplication.debugFlag) {
        owner.dismissTooltips();
        owner.scheduleTooltip(button, "PCTC");
      } else {
        if (FluentUApplication.retryCount == 1 && ((ReviewPresenter) owner.presenter).getUser() != null &&
            ((ReviewPresenter) owner.presenter).isUserActive(((ReviewPresenter) owner.presenter).getUser())) {
          owner.dismissTooltips();
          owner.scheduleTooltip(button, "PCTC");
          return;
        }
      }
    }
  }

  @Override
  public final void tooltipGotItClicked() {
    // "Got it" marks both keys shown, so neither the course tooltip nor its follow-up returns.
    owner.tooltipStore.markTooltipShown("CLSBS");
    owner.tooltipStore.markTooltipShown("PCTC");
    owner.dismissTooltips();
    owner.currentTooltip = null;
    // The header image task needs retryCount 1 or debug mode, an active user outside debug mode,
    // and "PCI" still due.
    if (FluentUApplication.retryCount == 1 || FluentUApplication.debugFlag) {
      if (!FluentUApplication.debugFlag) {
        if (!((ReviewPresenter) owner.presenter)
            .isUserActive(((ReviewPresenter) owner.presenter).getUser())) {
          return;
        }
      }
      if (owner.tooltipStore.shouldShowTooltip("PCI")) {
        ImageView imageview = owner.binding.headerImage;
        owner.handler.postDelayed(new DispatchTask(2, owner, imageview), 0L);
      }
    }
  }
}
