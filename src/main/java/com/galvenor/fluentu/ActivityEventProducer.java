/*
 * Turns Android activity lifecycle callbacks into a stream of ActivityEvent objects for an RxJava
 * Observable. Every lifecycle callback except save-instance-state records the activity's class and
 * an event kind in a bounded blocking queue, but only while a subscriber is active. subscribe
 * marks that a subscriber exists. It then blocks its calling thread, taking events off the queue
 * and emitting them, until the emitter is disposed or taking fails. The subscribed flag and the
 * queue are the state shared between the callbacks and the subscribing thread, and leaving
 * subscribe resets both, so events raised before a subscription are never delivered.
 */
package com.galvenor.fluentu;

import static com.galvenor.fluentu.idlingUtils.ActivityEventKind.CREATED;
import static com.galvenor.fluentu.idlingUtils.ActivityEventKind.DESTROYED;
import static com.galvenor.fluentu.idlingUtils.ActivityEventKind.PAUSED;
import static com.galvenor.fluentu.idlingUtils.ActivityEventKind.RESUMED;
import static com.galvenor.fluentu.idlingUtils.ActivityEventKind.STARTED;
import static com.galvenor.fluentu.idlingUtils.ActivityEventKind.STOPPED;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.galvenor.fluentu.idlingUtils.ActivityEvent;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.concurrent.ArrayBlockingQueue;

import timber.log.Timber;

public class ActivityEventProducer implements
        Application.ActivityLifecycleCallbacks,
        ObservableOnSubscribe<ActivityEvent> {


    /**
     * Holds at most 256 events, with no fairness ordering. The callbacks use add, which throws
     * IllegalStateException when 256 events are already waiting.
     */
    private ArrayBlockingQueue<ActivityEvent> activityEvents;
    /**
     * Gates every enqueuing callback. It is set only inside subscribe, so events raised before the
     * first subscription are dropped rather than buffered.
     */
    private boolean anyOneSubscribed;

    public ActivityEventProducer() {
        activityEvents = new ArrayBlockingQueue<>(256, false);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        Timber.d("onActivityCreated %s", activity.getLocalClassName());
        // With no subscriber the event is only logged and nothing is queued.
        if (!anyOneSubscribed) {
            return;
        }
        ActivityEvent activityEvent = new ActivityEvent();
        activityEvent.setActivityClass(activity.getClass());
        activityEvent.setEventKind(CREATED);
        activityEvents.add(activityEvent);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        Timber.d("onActivityStarted %s", activity.getLocalClassName());

        if (!anyOneSubscribed) {
            return;
        }

        ActivityEvent activityEvent = new ActivityEvent();
        activityEvent.setActivityClass(activity.getClass());
        activityEvent.setEventKind(STARTED);
        activityEvents.add(activityEvent);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        Timber.d("onActivityResumed %s", activity.getLocalClassName());

        if (!anyOneSubscribed) {
            return;
        }

        ActivityEvent activityEvent = new ActivityEvent();
        activityEvent.setActivityClass(activity.getClass());
        activityEvent.setEventKind(RESUMED);
        activityEvents.add(activityEvent);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        Timber.d("onActivityPaused %s", activity.getLocalClassName());

        if (!anyOneSubscribed) {
            return;
        }

        ActivityEvent activityEvent = new ActivityEvent();
        activityEvent.setActivityClass(activity.getClass());
        activityEvent.setEventKind(PAUSED);
        activityEvents.add(activityEvent);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        Timber.d("onActivityStopped %s", activity.getLocalClassName());

        if (!anyOneSubscribed) {
            return;
        }

        ActivityEvent activityEvent = new ActivityEvent();
        activityEvent.setActivityClass(activity.getClass());
        activityEvent.setEventKind(STOPPED);
        activityEvents.add(activityEvent);
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        Timber.d("onActivitySaveInstanceState %s", activity.getLocalClassName());
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        Timber.d("onActivityDestroyed %s", activity.getLocalClassName());

        if (!anyOneSubscribed) {
            return;
        }

        ActivityEvent activityEvent = new ActivityEvent();
        activityEvent.setActivityClass(activity.getClass());
        activityEvent.setEventKind(DESTROYED);
        activityEvents.add(activityEvent);
    }

    @Override
    public void subscribe(ObservableEmitter<ActivityEvent> emitter) {
        // Set before the loop so the callbacks start queuing as soon as the subscriber is waiting.
        anyOneSubscribed = true;
        try {
            // Disposal is checked only between events. Because take blocks until an event arrives,
            // a disposed emitter leaves the loop only after the next event or an interrupt.
            while (!emitter.isDisposed()) {
                ActivityEvent activityEvent = activityEvents.take();
                emitter.onNext(activityEvent);
            }
        } catch (Exception e) {
            // An interrupt during take lands here, and tryOnError delivers it only if the emitter
            // is still live.
            emitter.tryOnError(e);
        } finally {
            // Stops further queuing and discards leftover events, so a later subscriber does not
            // receive stale ones.
            anyOneSubscribed = false;
            activityEvents.clear();
        }
    }
}
