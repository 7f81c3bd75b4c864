package app.browse.view;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import io.reactivex.functions.BiFunction;
import android.content.Intent;
import android.util.Log;

import com.android.billingclient.api.SkuDetails;
import com.galvenor.fluentu.ui.inbetween_flow.course.InbetweenCourseActivity;
import com.galvenor.fluentu.utils.game.plan.sesion.ObveNiaSessionBuilder;
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import app.pricing.BillingManager;
import ne.h0_2;
import app.study.StudyCard;

/**
 * One adapter behind many single-method callbacks; owner is cast to whatever type the invoked
 * callback expects, so each instance serves only one of them.
 */
public final class MultiCallbackAdapter implements ActivityResultCallback, r2.e_2, BiFunction, ne.n_2.a_2, vc.a_2.d_2, MediaCodecUtil.e_2, uc.c_2, aj.a_2.a_3, OnCompleteListener {
    public final Object owner;

    public MultiCallbackAdapter(Object obj) {
        this.owner = obj;
    }

    @Override // ActivityResultCallback
    public final void onActivityResult(Object obj) {
        int zero = InbetweenCourseActivity.ZERO;
        InbetweenCourseActivity inbetweenCourseActivity = (InbetweenCourseActivity) this.owner;
        ActivityResult result = (ActivityResult) obj;
        inbetweenCourseActivity.getClass();
        int resultCode = result.getResultCode();
        // -1 is Activity.RESULT_OK; an OK result with no intent is ignored.
        if (resultCode == -1) {
            Intent intent = result.getData();
            if (intent != null) {
                // The no_internet extra shows the offline dialog instead of reloading, so the
                // reload never runs without a connection.
                if (intent.getBooleanExtra("no_internet", false)) {
                    inbetweenCourseActivity.showNoInternetDialog();
                    return;
                } else {
                    ((CourseDownloadTask) inbetweenCourseActivity.presenter).reloadCourse(inbetweenCourseActivity.courseId);
                    return;
                }
            }
            return;
        }
        // Only 6565 acts: it reopens the current item without the extra flag. 5656, 5555 and every
        // other code are ignored.
        if (resultCode != 5656 && resultCode != 5555 && resultCode == 6565) {
            StudyCard studyCard = inbetweenCourseActivity.currentItem;
            if (studyCard != null) {
                inbetweenCourseActivity.handleItemClick(studyCard, false);
            }
        }
    }

    @Override // vc.a_2.d_2
    public final long d(long timeUs) {
        vc.p_2 streamInfo = (vc.p_2) this.owner;
        // Turns microseconds into a frame index clamped to [0, j-1]; with e = 44100 and 500000 us
        // the result is 22050.
        return h0_2.j((timeUs * streamInfo.e) / 1000000, 0L, streamInfo.j - 1);
    }

    @Override // com.google.android.exoplayer2.mediacodec.MediaCodecUtil.e_2
    public final int e(Object obj) {
        com.google.android.exoplayer2.n_2 format = (com.google.android.exoplayer2.n_2) this.owner;
        com.google.android.exoplayer2.mediacodec.d_2 codecInfo = (com.google.android.exoplayer2.mediacodec.d_2) obj;
        Pattern pattern = MediaCodecUtil.a;
        int score = -1;
        try {
            // Scores 1 when the codec supports the format, 0 when it does not, and -1 when the
            // query throws.
            score = codecInfo.c(format) ? 1 : 0;
        } catch (MediaCodecUtil.DecoderQueryException ignored) {
        }
        return score;
    }

    @Override // BiFunction
    public final Object apply(Object obj, Object obj2) {
        return ObveNiaSessionBuilder.putReadyForReviewState((ObveNiaSessionBuilder) this.owner, (Map) obj, (List) obj2);
    }

    @Override // uc.c_2
    public final com.google.android.exoplayer2.drm.d_2 c(com.google.android.exoplayer2.q_2 mediaItem) {
        return (com.google.android.exoplayer2.drm.d_2) this.owner;
    }

    @Override // aj.a_2.a_3
    public final void f(aj.b_2 provider) {
        di.a_2 proxy = (di.a_2) this.owner;
        proxy.getClass();
        ei.e_2 logger = ei.e_2.a;
        logger.l("AnalyticsConnector now available.");
        yh.a_2 connector = (yh.a_2) provider.get();
        j1.z_2 eventLogger = new j1.z_2(connector, 5);
        di.b_2 listener = new di.b_2();
        // Registers under the clx origin first and falls back to crash only when that fails.
        yh.b_2 handle = connector.b("clx", listener);
        if (handle == null) {
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", "Could not register AnalyticsConnectorListener with Crashlytics origin.", null);
            }
            handle = connector.b("crash", listener);
            if (handle != null) {
                Log.w("FirebaseCrashlytics", "A new version of the Google Analytics for Firebase SDK is now available. For improved performance and compatibility with Crashlytics, please update to the latest version.", null);
            }
        }
        if (handle != null) {
            logger.l("Registered Firebase Analytics listener.");
            fi.d_2 breadcrumbSource = new fi.d_2();
            fi.c_2 timedLogger = new fi.c_2(eventLogger, TimeUnit.MILLISECONDS);
            // Installs sources under the proxy lock so breadcrumb handlers added concurrently are
            // neither missed nor replayed twice.
            synchronized (proxy) {
                Iterator it = ((ArrayList) proxy.c).iterator();
                while (it.hasNext()) {
                    breadcrumbSource.a((gi.a_2) it.next());
                }
                // Listener and proxy end up sharing the same breadcrumb source and logger
                // instances.
                listener.b = breadcrumbSource;
                listener.a = timedLogger;
                proxy.b = breadcrumbSource;
                proxy.a = timedLogger;
            }
            return;
        }
        // A null handle after both attempts is logged as an existing registration.
        logger.K("Could not register Firebase Analytics listener; a listener is already registered.", null);
    }

    @Override // OnCompleteListener
    public final void onComplete(Task task) {
        ((ScheduledFuture) this.owner).cancel(false);
    }

    @Override // r2.e_2
    public final void b(com.android.billingclient.api.c_2 billingResult, ArrayList arrayList) {
        BillingManager billingManager = (BillingManager) this.owner;
        billingManager.getClass();
        // Caches details only when the response code is 0 and a list arrived; earlier entries with
        // the same key are replaced.
        if (billingResult.a == 0 && arrayList != null) {
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                SkuDetails details = (SkuDetails) it.next();
                billingManager.skuDetails.put(details.a(), details);
            }
        }
    }

    @Override // ne.n_2.a_2
    public final void invoke(Object obj) {
        qc.y_2 state = (qc.y_2) this.owner;
        com.google.android.exoplayer2.w_2.b_2 listener = (com.google.android.exoplayer2.w_2.b_2) obj;
        int constant = com.google.android.exoplayer2.k_2.D;
        boolean flag = state.l;
        listener.z(state.e, flag);
    }
}
