/*
 * Checks that crash reporting is enabled, then stops and deletes any screen recording that is
 * running when the n_2.i().q flag is also set. It then queues a HandledCrashTask with the JSON
 * payload and extras on the executor named HANDLED_CRASH.
 */
package app.crashreporting;

import androidx.recyclerview.widget.n_2;

import app.core.CoreState;

import app.player.ScreenRecordingManager;

import app.recording.ScreenRecordingController;

import app.singleton.SingletonHolder;

import app.threading.TaskExecutor;

import app.tracking.LocaleUtils;

import com.instabug.library.Feature;
import com.instabug.library.internal.video.ScreenRecordingService;

import java.util.Map;

import org.json.JSONObject;

public final class CrashReportDispatcher
{

    public static void reportCrash(JSONObject jsonobject, Map map)
    {
        CoreState.getInstance().getClass();
        CoreState.sync();
        if (LocaleUtils.getFeatureState(Feature.CRASH_REPORTING) == Feature.State.DISABLED)
            return;
        SingletonHolder.getInstance().getClass();
        ScreenRecordingManager.getInstance().getClass();
        if (ScreenRecordingManager.isRecording() && n_2.i().q)
            ScreenRecordingController.getInstance().perform(ScreenRecordingService.Action.STOP_DELETE);
        TaskExecutor.getExecutor("HANDLED_CRASH").execute(new HandledCrashTask(jsonobject, map));
    }
}
