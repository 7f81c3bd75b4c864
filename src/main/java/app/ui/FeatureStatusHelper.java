/*
 * Sets a feature status label's text from the status's enum ordinal and colors its background. An
 * explicit color string overrides the status's resource color.
 */
package app.ui;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.instabug.featuresrequest.R;
import com.instabug.featuresrequest.models.b_2;

import compat.ColorHelper;
import app.callevan.internal.NdkUtils;

public final class FeatureStatusHelper {

    public static void applyStatus(b_2.a_2 status, String color, TextView statusLabel, Context context) {

        // A null label makes the call a no-op.
        if (statusLabel == null) return;

        int resId;
        // cases are the ordinals of the status enum
        switch (status.ordinal()) {
            case 1:
                statusLabel.setText(R.string.ib_feature_rq_status_planned);
                resId = R.color.ib_fr_color_planned;
                break;
            case 2:
                statusLabel.setText(R.string.ib_feature_rq_status_inprogress);
                resId = R.color.ib_fr_color_in_progress;
                break;
            case 3:
                statusLabel.setText(R.string.ib_feature_rq_status_completed);
                resId = R.color.ib_fr_color_completed;
                break;
            case 4:
                statusLabel.setText(R.string.ib_feature_rq_status_maybe_later);
                resId = R.color.ib_fr_color_maybe_later;
                break;
            // Ordinal 0 shows the open text but reuses the planned color.
            case 0:
                statusLabel.setText(R.string.ib_feature_rq_status_open);
                resId = R.color.ib_fr_color_planned;
                break;
            // Any other ordinal leaves the label's text and color unchanged.
            default:
                return;
        }

        applyColor(color, statusLabel, context, resId);
    }

    public static void applyColor(
            String color,
            TextView statusLabel,
            Context context,
            int colorId
    ) {

        // Color.parseColor accepts forms such as "#FF0000" and throws IllegalArgumentException for
        // strings it cannot read; only a null color falls back to the resource.
        int bgColor = color != null ? Color.parseColor(color) : ColorHelper.getColor(context, colorId);
        NdkUtils.setViewBackgroundColor(statusLabel, bgColor);

    }
}
