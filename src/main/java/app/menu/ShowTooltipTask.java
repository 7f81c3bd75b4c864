package app.menu;

import android.view.View;

import com.mimedor.tooltip.TooltipDemo;

import com.galvenor.fluentu.R;

/**
 * Builds and shows the tooltip balloon for a mode; posted with a delay by
 * ContentFragment.scheduleTooltip.
 */
public final class ShowTooltipTask
        implements Runnable
{
  public final ContentFragment fragment;
  public final View anchor;
  public final String mode;

  public ShowTooltipTask(ContentFragment fragment, View anchor, String mode)
  {
    this.fragment = fragment;
    this.anchor = anchor;
    this.mode = mode;
  }

  @Override
  public final void run()
  {
    ContentFragment cf = this.fragment;
    View anchor = this.anchor;
    String mode = this.mode;
    int defaultPosition = ContentFragment.DEFAULT_POSITION;
    // Nothing is built or shown on a missing or finishing activity, so no window is attached to a
    // dead activity.
    if ((cf.getActivity() == null) || cf.getActivity().isFinishing()) {
      return;
    }
    TooltipDemo.Builder builder = new TooltipDemo.Builder(cf.requireActivity());
    builder.anchorView(anchor);
    builder.arrowDrawable(R.drawable.tooltip_gradient);
    builder.contentView(R.layout.content_tooltip_view, R.id.tooltip_btn_details);
    int margin = 120;
    // "PDS" tooltips sit flush against the anchor with orientation 2; every other mode uses a
    // margin of 120 and orientation 1.
    if (mode.equals("PDS")) {
      margin = 0;
    }
    builder.arrowRotation(margin);
    builder.simpleArrow();
    builder.arrowXoffset(0.4F);
    int orientation = 1;
    if (mode.equals("PDS")) {
      orientation = 2;
    }
    builder.attachDirection(orientation);
    builder.attachAlignment(3);
    builder.arrowAlignment(1);
    // Stored on the fragment so dismissDialogs can close it later.
    cf.dialog = builder.build();
    cf.dialog.showAsDropDown(100L);
  }
}
