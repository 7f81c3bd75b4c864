/*
 * Runnable whose kind picks the work. Kind 0 only reads a static field of
 * AlarmManagerSchedulerBroadcastReceiver. Any other kind runs two crash upload steps with a static
 * Context and logs instead of uploading when that context is null. Exceptions from the upload
 * steps are caught and logged, so run does not throw them.
 */
package upload.work;

import android.content.Context;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver;

public final class CrashUploadTask implements Runnable {
    public final int kind;

    public CrashUploadTask(int i) {
        this.kind = i;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                {
                    int state = AlarmManagerSchedulerBroadcastReceiver.a;
                    return;
                }
            default:
                {
                    Context context = com.instabug.library.d_2.c;
                    if (context != null) {
                        try {
                            // Both steps share one try, so a failure in the first skips the
                            // second.
                            um.e_2.b(context);
                            um.e_2.e(com.instabug.library.d_2.c);
                        } catch (Exception e) {
                            fr.o_2.d(new StringBuilder("Error ").append(e.getMessage())
                                    .append("occurred while uploading crashes").toString());
                        }
                    } else {
                        fr.o_2.b("Context was null while uploading Crashes");
                    }
                    return;
                }
        }
    }
}
