/*
 * Contract for tooltip text, display delay and tracking by name of which tooltips were already
 * shown.
 */
package app.tooltips;

import android.content.Context;

public interface FeatureFlags {

  String getTooltipText(Context context, String text);

  int getTooltipDelay(String arrowId);

  boolean shouldShowTooltip(String name);

  void markTooltipShown(String name);
}
