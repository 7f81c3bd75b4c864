package app.menu;

import android.view.View;

import app.tooltip.BalloonPopup;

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
    BalloonPopup.TipDialogBuilder builder = new BalloonPopup.TipDialogBuilder(cf.requireActivity());
    builder.anchorView = anchor;
    builder.setBackground(R.drawable.tooltip_gradient);
    builder.setContentView(R.layout.content_tooltip_view, R.id.tooltip_btn_details);
    int margin = 120;
    // "PDS" tooltips sit flush against the anchor with orientation 2; every other mode uses a
    // margin of 120 and orientation 1.
    if (mode.equals("PDS")) {
      margin = 0;
    }
    builder.margin = margin;
    int orientation = 1;
    if (mode.equals("PDS")) {
      orientation = 2;
    }
    builder.arrowDirection = orientation;
    builder.gravity = 3;
    // Stored on the fragment so dismissDialogs can close it later, even when it is never shown.
    cf.dialog = builder.build();
    // Showing on a missing or finishing activity is skipped to avoid a window attached to a dead
    // activity.
    if ((cf.getActivity() != null) && (!cf.getActivity().isFinishing())) {
      cf.dialog.show(100L);
    }
  }
}
