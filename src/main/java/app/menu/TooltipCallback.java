/*
 * Reacts to the fragment's tooltip popup by reading and writing that fragment's public fields.
 * When the popup becomes visible, below API level 26 "PBTC" is just marked watched; from 26 on, a
 * "PBTC" tooltip may be queued on the popup's details button. Acknowledging the tooltip marks
 * "BEC" and "PBTC" watched, clears both popups, may queue "PDS" on the profile anchor and
 * refreshes the tabs.
 */
package app.menu;

import android.os.Build;
import android.view.View;
import android.widget.Button;

import com.mimedor.tooltip.TooltipDemo;

import com.galvenor.fluentu.FluentUApplication;

public final class TooltipCallback
        extends TooltipDemo.TooltipCallbackAdapter
{
  public final ContentFragment fragment;

  public TooltipCallback(ContentFragment fragment)
  {
    super();
    this.fragment = fragment;
  }

  @Override
  public final void onPopupBecomeVisible()
  {
    if (Build.VERSION.SDK_INT < 26)
    {
      this.fragment.userSession.setWatchedState("PBTC");
    }
    else
    {
      TooltipDemo dialog = this.fragment.tooltip;
      View contentView = dialog.contentView;
      // With no content view the button stays null, and scheduleTooltip then queues nothing.
      Button detailsBtn = null;
      if (contentView != null) {
        detailsBtn = (Button)contentView.findViewById(dialog.buttonId);

      } else {
        detailsBtn = null;
      }
      if (((FluentUApplication.debugFlag) || (FluentUApplication.retryCount == 1)) && (this.fragment.userSession.needShowTooltip("PBTC")))
      {
        // Clearing the other popup first lets scheduleTooltip pass its pending and shown checks.
        this.fragment.dismissDialogs();
        if ((!"favorites".equals(this.fragment.contentMode)) && (!"user playlist".equals(this.fragment.contentMode))) {
          this.fragment.scheduleTooltip(detailsBtn, "PBTC");
        }
      }
    }
  }

  public final void tooltipGotItClicked()
  {
    this.fragment.userSession.setWatchedState("BEC");
    if (this.fragment.tooltip != null)  {
      this.fragment.tooltip.dismiss();
    }

    this.fragment.tooltip = null;
    this.fragment.userSession.setWatchedState("PBTC");
    this.fragment.dismissDialogs();
    if ((!"favorites".equals(this.fragment.contentMode)) && (!"user playlist".equals(this.fragment.contentMode)) && (!this.fragment.userSession.needShowTooltip("PBI"))) {
      this.fragment.scheduleTooltip(this.fragment.anchorView, "PDS");
    }
    this.fragment.pagerAdapter.refreshFragments();
  }
}
