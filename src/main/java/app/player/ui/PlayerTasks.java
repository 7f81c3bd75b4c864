/*
 * Runnable that picks a job by taskId and casts target to the type that job needs, so callers must
 * pair the id and target correctly. Task 0 builds and shows the PTW tooltip anchored under the
 * first definition in the caption view. Task 1 requests a messaging token when auto-init is
 * enabled. Any other id casts target to Context and throws.
 */
package app.player.ui;

import android.content.Context;
import android.view.ViewGroup;

import com.galvenor.fluentu.ui.youtube.player.PlayerBaseActivity;
import com.google.firebase.messaging.FirebaseMessaging;

import kotlin.jvm.internal.Intrinsics;
import com.mimedor.tooltip.TooltipDemo;
import com.galvenor.fluentu.R;

public final class PlayerTasks implements Runnable {
    public final int taskId;
    public final Object target;

    public PlayerTasks(Object target, int taskId) {
        this.taskId = taskId;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int taskId = this.taskId;
        Object obj = this.target;
        switch (taskId) {
            case 0:
                // A target of the wrong type fails here with a ClassCastException at run time.
                PlayerBaseActivity playerBaseActivity = (PlayerBaseActivity) obj;
                ViewGroup llDefinitionsContainer = playerBaseActivity.binding.captionView.getLlDefinitionsContainer();
                // With no definitions shown there is no anchor, so no tooltip is built.
                if (llDefinitionsContainer.getChildCount() > 0) {
                    TooltipDemo.Builder builder = new TooltipDemo.Builder(playerBaseActivity);
                    builder.anchorView(llDefinitionsContainer.getChildAt(0));
                    builder.arrowDrawable(R.drawable.balloon_background);
                    builder.buttonId(R.id.balloonView);
                    builder.contentView(R.layout.tooltip_content, R.id.tooltipText);
                    builder.attachDirection(1);
                    builder.arrowAlignment(1);
                    builder.attachAlignment(1);
                    builder.arrowRotation(180);
                    // getDimension returns pixels as a float, and the cast to int drops any
                    // fraction.
                    builder.arrowMargin((int) playerBaseActivity.getResources().getDimension(R.dimen.tip_offset_y));
                    builder.text(playerBaseActivity.tooltipManager.textForTooltip("PTW", playerBaseActivity));
                    builder.callback(new PlayerPopupCallback(playerBaseActivity));
                    TooltipDemo build = builder.build();
                    // The popup is stored on the activity before the finishing check, so it is
                    // kept even when nothing is shown.
                    playerBaseActivity.popup = build;
                    if (!playerBaseActivity.isFinishing()) {
                        build.showAsDropDown(0L);
                    }
                }
                return;
            case 1:
                FirebaseMessaging firebaseMessaging = (FirebaseMessaging) obj;
                // isAutoInitEnabled reads the explicit stored flag first and falls back to the
                // default; getToken then starts the token sync.
                if (firebaseMessaging.isAutoInitEnabled()) {
                    firebaseMessaging.getToken();
                }
                return;
            default:
                Context context = (Context) obj;
                // This check throws first if context is null; otherwise the next line always
                // throws.
                Intrinsics.checkNotNullParameter(context, "$context");
                throw new UnsupportedOperationException("Instabug screenshot capture task: library-internal, not used here");
        }
    }
}
