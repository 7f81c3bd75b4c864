/*
 * Restyles the primary level row of a ContentDetailActivity for one level. The row's background
 * cross-fades to one of two rounded drawables, its text takes the level's text color from
 * StatusIcons, and a caller-supplied drawable is tinted with the level's color resource. The
 * activity, level and drawable are captured at construction and only read when run executes.
 */
package app.callbacks3;

import androidx.core.content.ContextCompat;
import kotlin.jvm.internal.Intrinsics;
import android.graphics.drawable.Drawable;

import app.databinding.ActivityBinding;
import app.ui.base.BaseActivity;
import app.util.StatusIcons;
import com.galvenor.fluentu.R;
import com.galvenor.fluentu.ui.inbetween_flow.detail.ContentDetailActivity;

public final /* synthetic */ class ContentTextTintTask implements Runnable {
    public final /* synthetic */ int level;
    public final /* synthetic */ ContentDetailActivity activity;
    public final /* synthetic */ Drawable tint;

    public /* synthetic */ ContentTextTintTask(ContentDetailActivity contentDetailActivity, int i, Drawable drawable) {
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
        Intrinsics.checkNotNullParameter(this$0, "this$0");

        ActivityBinding activityBinding = this$0.binding;
        // If the activity's views are not bound yet, the run ends with an uninitialized-property
        // exception naming binding.
        if (activityBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Level 2 picks the color_3 drawable; any other level, such as 1 or 3, picks color_2.
        BaseActivity.crossFadeBackground(activityBinding.primaryLevelLayout, ContextCompat.getDrawable(this$0, i == 2 ? R.drawable.rounded_drawable_seekbar_cloned_color_3 :
                R.drawable.rounded_drawable_seekbar_cloned_color_2));
        ActivityBinding activityBinding2 = this$0.binding;
        if (activityBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        activityBinding2.primaryLevelText.setTextColor(StatusIcons.getTextColor(i, this$0));
        // A null tint throws here, after the background and text color have already changed.
        Intrinsics.checkNotNull(tint);
        tint.setTint(this$0.getResources().getColor(StatusIcons.getColorRes(i)));
    }
}
