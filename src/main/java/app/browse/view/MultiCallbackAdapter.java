/*
 * One adapter class serves many single-method callback interfaces, and each one treats the owner
 * object as a different type. The activity-result path reloads or reopens content on the course
 * screen, and the SKU details path fills the billing manager's map. Other paths forward to
 * ExoPlayer (device volume events, a fixed DRM session manager, FLAC sample lookup, codec support
 * scoring), merge a session builder's map and list, or cancel a scheduled future when a Task
 * completes. An instance works only for the interface that matches its owner's type; any other
 * call casts the owner wrongly and throws ClassCastException.
 */
package app.browse.view;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import io.reactivex.functions.BiFunction;
import android.content.Intent;
import android.util.Log;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.galvenor.fluentu.ui.inbetween_flow.course.InbetweenCourseActivity;
import com.galvenor.fluentu.utils.game.plan.sesion.ObveNiaSessionBuilder;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.drm.DrmSessionManagerProvider;
import com.google.android.exoplayer2.extractor.FlacStreamMetadata;
import com.google.android.exoplayer2.mediacodec.MediaCodecInfo;
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ScheduledFuture;

import app.pricing.BillingManagerImpl;
import app.study.StudyCard;

public final class MultiCallbackAdapter implements ActivityResultCallback, SkuDetailsResponseListener, BiFunction, ListenerSet.Event, DrmSessionManagerProvider, Deferred.DeferredHandler, OnCompleteListener {
    public final Object owner;

    public MultiCallbackAdapter(Object owner) {
        this.owner = owner;
    }

    @Override // ActivityResultCallback
    public final void onActivityResult(Object obj) {
        int zero = InbetweenCourseActivity.ZERO;
        InbetweenCourseActivity inbetweenCourseActivity = (InbetweenCourseActivity) this.owner;
        ActivityResult result = (ActivityResult) obj;
        inbetweenCourseActivity.getClass();
        int resultCode = result.getResultCode();
        // -1 is Activity.RESULT_OK. With data, the no_internet flag decides between the offline
        // dialog and reloading the course by the activity's stored id; a success without data does
        // nothing.
        if (resultCode == -1) {
            Intent intent = result.getData();
            if (intent != null) {
                if (intent.getBooleanExtra("no_internet", false)) {
                    inbetweenCourseActivity.showNoInternetDialog();
                    return;
                } else {
                    ((CourseDownloadTask) inbetweenCourseActivity.presenter).loadCourse(inbetweenCourseActivity.courseId);
                    return;
                }
            }
            return;
        }
        // Codes 5656 and 5555 make the condition false, so only 6565 reaches the item handling.
        // The activity's current item is then passed back to handleItemClick with false, and
        // nothing happens if there is no current item.
        if (resultCode != 5656 && resultCode != 5555 && resultCode == 6565) {
            StudyCard studyCard = inbetweenCourseActivity.currentItem;
            if (studyCard != null) {
                inbetweenCourseActivity.handleItemClick(studyCard, false);
            }
        }
    }

    // The FLAC seeker's timestamp converter (a protected library interface, so not declared here).
    public final long d(long timeUs) {
        FlacStreamMetadata streamInfo = (FlacStreamMetadata) this.owner;
        // Turns microseconds into a frame index clamped to [0, totalSamples-1]; with a sample rate
        // of 44100 and 500000 us the result is 22050.
        return streamInfo.getSampleNumber(timeUs);
    }

    // MediaCodecUtil's codec score provider (a private library interface, so not declared here).
    public final int e(Object obj) {
        Format format = (Format) this.owner;
        MediaCodecInfo codecInfo = (MediaCodecInfo) obj;
        // Scores are 1 for supported and 0 for unsupported, and the preset -1 remains when the
        // support query throws DecoderQueryException, which places a failed query below both.
        int score = -1;
        try {
            score = codecInfo.isFormatSupported(format) ? 1 : 0;
        } catch (MediaCodecUtil.DecoderQueryException ignored) {
        }
        return score;
    }

    @Override // BiFunction
    public final Object apply(Object obj, Object obj2) throws Exception {
        // The BiFunction shape lets an RxJava combining operator pass the map and the list in
        // together and get back the builder's result.
        return ((ObveNiaSessionBuilder) this.owner).putReadyForReviewState((Map) obj, (List) obj2);
    }

    @Override // DrmSessionManagerProvider
    public final DrmSessionManager get(MediaItem mediaItem) {
        // The media item is ignored, so every item gets the same session manager held as owner.
        return (DrmSessionManager) this.owner;
    }

    @Override // Deferred.DeferredHandler
    public final void handle(Provider provider) {
        throw new UnsupportedOperationException("Crashlytics' analytics proxy: library-internal (Crashlytics is a stand-in here), not used here");
    }

    /**
     * cancel(false) does not interrupt a run that has already started, so completion, whether
     * successful or failed, only stops a future that has not fired yet.
     */
    @Override // OnCompleteListener
    public final void onComplete(Task task) {
        ((ScheduledFuture) this.owner).cancel(false);
    }

    @Override // SkuDetailsResponseListener
    public final void onSkuDetailsResponse(BillingResult billingResult, List arrayList) {
        BillingManagerImpl billingManager = (BillingManagerImpl) this.owner;
        billingManager.getClass();
        // Response code 0 is the billing library's OK; on any other code or a null list the map is
        // left unchanged. Entries are keyed by SKU, so a later response for the same SKU replaces
        // the earlier details.
        if (billingResult.getResponseCode() == 0 && arrayList != null) {
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                SkuDetails details = (SkuDetails) it.next();
                billingManager.skuDetailsMap.put(details.getSku(), details);
            }
        }
    }

    @Override // ListenerSet.Event
    public final void invoke(Object obj) {
        Player state = (Player) this.owner;
        Player.Listener listener = (Player.Listener) obj;
        // The mute flag and the volume are read from the player at dispatch time, so each listener
        // gets the current values.
        boolean flag = state.isDeviceMuted();
        listener.onDeviceVolumeChanged(state.getDeviceVolume(), flag);
    }
}
