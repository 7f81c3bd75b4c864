/*
 * Runs one of three view tasks chosen by type. Type 1 reveals the message text of a
 * CourseCompleteActivity through ViewUtils.show. Every type other than 0 and 1 calls onReady on
 * each listener of the YouTube player bridge. Kotlin Intrinsics checks guard the activity and the
 * binding's text view.
 */
package app.callbacks;

import androidx.room.InvalidationTracker;
import android.widget.TextView;

import com.galvenor.fluentu.ui.content_complete.CourseCompleteActivity;
import com.pierfrancescosoffritti.androidyoutubeplayer.player.YouTubePlayerBridge;
import com.pierfrancescosoffritti.androidyoutubeplayer.player.listeners.YouTubePlayerListener;

import app.ui.callbacks.ViewUtils;

import java.util.Collections;

import kotlin.jvm.internal.Intrinsics;

/**
 * Runs a view task, chosen by {@link #type}.
 */
public final class PlayerViewRunnable implements Runnable {
    public final int type;
    public final Object target;

    /**
     * Takes target before type, the reverse of the other runnables here, so callers must keep the
     * argument order straight.
     */
    public PlayerViewRunnable(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0:
                InvalidationTracker invalidationTracker = (InvalidationTracker) target;

                invalidationTracker.getClass();
                Collections.emptyList();
                // Always throws a NullPointerException.
                throw null;

            case 1:
                CourseCompleteActivity courseCompleteActivity = (CourseCompleteActivity) target;
                CourseCompleteActivity.Companion companion = CourseCompleteActivity.Companion;
                Intrinsics.checkNotNullParameter(courseCompleteActivity, "this$0");
                // The text view is read from the binding that inflateContentView returns, and it
                // is checked for null on the next line before it is shown.
                TextView lss = courseCompleteActivity.inflateContentView().tvMessage;
                Intrinsics.checkNotNullExpressionValue(lss, "binding.tvMessage");

                ViewUtils.show(lss);

                break;

            default:
                YouTubePlayerBridge player = (YouTubePlayerBridge) target;

                // Each listener gets onReady once, in the order getListeners returns them; an
                // empty collection does nothing.
                for (YouTubePlayerListener listener : player.a.getListeners()) {
                    listener.onReady();
                }

                break;
        }
    }
}
