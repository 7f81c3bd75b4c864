/*
 * Runs one of four player or service tasks chosen by type, casting target, extra and message per
 * branch. Type 1 passes the target's two fields and the load info to the resolver's Y method. Type
 * 2 tells the dispatcher's listener to reset its format and then reports the new format with its
 * decoder evaluation. Any type above 2 hands the intent and push-token callback to the static
 * IntentTaskService.handleIntent.
 */
package app.callbacks;

import androidx.room.InvalidationTracker;
import android.content.Intent;

import java.util.ArrayList;

import decoder.DecoderEvaluation;
import googl.crash.IntentTaskService;
import media.LoadInfo;
import push.PushTokenCallback;
import sqlite.SqlQuery;
import util.Device;
import video.VideoEventListener;

/**
 * Runs a player or service task, chosen by {@link #type}.
 */
public final class ExoPlayerTaskRunnable implements Runnable {
    public final int type;
    public final Object target;
    public final Object extra;
    public final Object message;

    /**
     * Constructor parameters are stored without checks, in the order run expects them for the
     * chosen type.
     */
    public ExoPlayerTaskRunnable( int type, Object target, Object extra, Object message) {
        this.type = type;
        this.target = target;
        this.extra = extra;
        this.message = message;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0:
                InvalidationTracker invalidationTracker = (InvalidationTracker) target;
                SqlQuery db = (SqlQuery) extra;
                QueryArgs obs = (QueryArgs) message;
                invalidationTracker.getClass();
                db.getSql();
                ArrayList list = obs.values;
                // Always throws a NullPointerException.
                throw null;

            case 1:
                com.google.android.exoplayer2.source.j_2.a_2 getItemSample = (com.google.android.exoplayer2.source.j_2.a_2) target;
                com.google.android.exoplayer2.source.j_2 mediaResolver = (com.google.android.exoplayer2.source.j_2) extra;
                LoadInfo formatInfo = (LoadInfo) message;
                // Both fields are read from the target at run time, so changes made to them after
                // construction are seen here.
                mediaResolver.Y(getItemSample.a, getItemSample.b, formatInfo);
                break;

            case 2:
                VideoEventListener.Dispatcher surface = (VideoEventListener.Dispatcher) target;
                com.google.android.exoplayer2.n_2 format = (com.google.android.exoplayer2.n_2) extra;
                DecoderEvaluation str = (DecoderEvaluation) message;

                int sdkVersion = Device.sdkVersion;
                // The reset is sent before the change, so the listener always receives
                // onFormatReset first, then onFormatChanged with the same format and evaluation.
                surface.listener.onFormatReset();

                surface.listener.onFormatChanged(format, str);
                break;

            default:
                IntentTaskService token = (IntentTaskService) target;
                Intent intent = (Intent) extra;
                PushTokenCallback lokaliseTagManager = (PushTokenCallback) message;

                // Uses a static method that receives the service as its first argument instead of
                // calling a method on the instance.
                IntentTaskService.handleIntent(token, intent, lokaliseTagManager);
        }
    }

}
