// Stand-in for Play Core 1.x in-app review (com.google.android.play:core), which no registry here
// serves. The stand-in shows no review dialog and calls no store: requestReviewFlow() succeeds with
// a ReviewInfo, and launchReviewFlow() records the launch (getLaunchCount(), for tests) and ends.
package com.google.android.play.core.review;

import android.app.Activity;

import com.google.android.play.core.tasks.Task;
import com.google.android.play.core.tasks.Tasks;

public class ReviewManager {
    /**
     * Static, so every ReviewManager adds to one count, which carries over between tests.
     */
    private static int launchCount;

    ReviewManager() {
    }

    public Task<ReviewInfo> requestReviewFlow() {
        return Tasks.forResult(new ReviewInfo());
    }

    public Task<Void> launchReviewFlow(Activity activity, ReviewInfo reviewInfo) {
        if (activity == null || reviewInfo == null) {
            return Tasks.forException(new IllegalArgumentException("activity and reviewInfo are required"));
        }
        synchronized (ReviewManager.class) {
            launchCount++;
        }
        return Tasks.forResult(null);
    }

    /** How many review flows were launched, for tests. */
    public static synchronized int getLaunchCount() {
        return launchCount;
    }
}
