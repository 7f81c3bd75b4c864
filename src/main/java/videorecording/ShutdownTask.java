/*
 * Runnable that shuts down a VideoRecorder in a way chosen by the SDK state in SdkStateHolder.
 */
package videorecording;

import com.instabug.library.InstabugState;

import app.sdk.tasks.SdkStateHolder;

import app.threading.TaskExecutor;

/**
 * Stops the recorder while the SDK is enabled, otherwise cancels it on the task executor.
 */
public final class ShutdownTask implements Runnable {
    public final VideoRecorder owner;

    public ShutdownTask(VideoRecorder owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        // Only the exact ENABLED state takes this branch, and every other state cancels.
        if (SdkStateHolder.getInstance().state == InstabugState.ENABLED) {

            owner.stop();

            // The listener is cleared after stop and before finish.
            owner.listener = null;
            owner.finish();
        } else {
            // Cancel is queued on TaskExecutor rather than called inside this run.
            TaskExecutor.execute(new Runnable() {
                @Override
                public final void run() {
                    VideoRecorder recorder = ShutdownTask.this.owner;
                    int status = VideoRecorder.status;
                    recorder.cancel();
                }
            });
        }
    }
}
