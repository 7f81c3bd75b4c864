package app.callbacks3;

import android.graphics.drawable.Drawable;

import app.databinding.ActivityBinding;
import app.ui.base.BaseActivity;
import app.util.StatusIcons;
import com.galvenor.fluentu.R;
import com.galvenor.fluentu.ui.inbetween_flow.detail.ContentDetailActivity;

/**
 * Restyles the secondary level row from a single level value: background, icon tint and text
 * colour.
 */
public final /* synthetic */ class ContentTintTask implements Runnable {
    public final /* synthetic */ int level;
    public final /* synthetic */ ContentDetailActivity activity;
    public final /* synthetic */ Drawable tint;

    public /* synthetic */ ContentTintTask(ContentDetailActivity contentDetailActivity, int i, Drawable drawable) {
        this.activity = contentDetailActivity;
        this.level = i;
        this.tint = drawable;
    }

    @Override
    public final void run() {
        ContentDetailActivity this$0 = this.activity;
        int i = this.level;
        Drawable tint = this.tint;
        ContentDetailActivity.IntentFactory intentFactory = ContentDetailActivity.launcher;
        qx.l_2.f(this$0, "this$0");

        ActivityBinding activityBinding = this$0.binding;
        if (activityBinding == null) {
            qx.l_2.l("binding");
            throw null;
        }
        Object lock = c0.a_2.a;
        // Level 2 fades in the color_3 background and every other level gets color_2.
        BaseActivity.crossFadeBackground(activityBinding.secondaryLevelLayout, c0.a_2.c_2.b(this$0, i == 2 ? R.drawable.rounded_drawable_seekbar_cloned_color_3 :
                R.drawable.rounded_drawable_seekbar_cloned_color_2));
        qx.l_2.c(tint);
        // Tinting changes the passed Drawable object itself, so every view holding that same
        // object shows the new colour.
        tint.setTint(this$0.getResources().getColor(StatusIcons.getColorRes(i)));
        ActivityBinding activityBinding2 = this$0.binding;
        if (activityBinding2 != null) {
            activityBinding2.secondaryLevelText.setTextColor(StatusIcons.getTextColor(i, this$0));
        } else {
            qx.l_2.l("binding");
            throw null;
        }
    }
}
