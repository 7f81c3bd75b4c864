/*
 * Captures an image of the first entry in a flat view-hierarchy list and passes it on for further
 * processing. When the capturer is not busy and the list is empty, it calls the completion
 * callback at once. Otherwise, if the activity is still valid, it draws the root view with its
 * visible children hidden and stores the bitmap on that entry. It then submits a DataInteractor to
 * TaskExecutor with a ViewHierarchyCaptureCallback that holds the same list and completion
 * callback. If the capturer is busy or the activity is invalid, run returns without calling the
 * callback.
 */
package com.instabug.bug.screenshot;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import activities.ActivityUtils;
import callbacks.OnTaskCompletedCallback;
import executors.TaskExecutor;
import hierarchy.ViewHierarchy;
import hierarchycapture.ViewHierarchyUtils;
import interactors.DataInteractor;
import app.support.AppLog;

import java.util.List;

public final class ViewHierarchyCaptureTask implements Runnable {

    public final ScreenshotCapturer outer;
    public final List flatViewHierarchies;
    public final Activity activity;
    public final OnTaskCompletedCallback onTaskCompletedCallback;

    public ViewHierarchyCaptureTask(ScreenshotCapturer sc, Activity activity, List flatViewHierarchies, OnTaskCompletedCallback onTaskCompletedCallback) {
        this.outer = sc;
        this.flatViewHierarchies = flatViewHierarchies;
        this.activity = activity;
        this.onTaskCompletedCallback = onTaskCompletedCallback;
    }

    @Override
    public void run() {
        ScreenshotCapturer sc = this.outer;

        if (!sc.isCapturing) {
            List flatViewHierarchies = this.flatViewHierarchies;
            // With no entries there is nothing to capture, so the caller is told at once and no
            // work is scheduled.
            if (flatViewHierarchies.isEmpty()) {
                onTaskCompletedCallback.onTaskCompleted();
                return;
            }

            AppLog.log("Capturing view hierarchy image");

            ViewHierarchy rootVH = (ViewHierarchy) flatViewHierarchies.get(0);
            if (!ActivityUtils.isActivityInvalid(activity)) {
                AppLog.log("staring capture viewHierarchy: " + rootVH.name);

                Bitmap bitmap;
                if (rootVH.view instanceof ViewGroup) {
                    ViewGroup rootViewGroup = (ViewGroup) rootVH.view;

                    // Hide the visible children so only the root view itself is drawn
                    int childrenCount = rootViewGroup.getChildCount();
                    // Records which children were VISIBLE, so only those are shown again
                    // afterwards. For children [VISIBLE, GONE, VISIBLE] the array is [true, false,
                    // true], and the GONE child keeps its state.
                    boolean[] visibilities = new boolean[childrenCount];
                    for (int i = 0; i < rootViewGroup.getChildCount(); i++) {
                        visibilities[i] = rootViewGroup.getChildAt(i).getVisibility() == View.VISIBLE;

                        if (visibilities[i]) {
                            rootViewGroup.getChildAt(i).setVisibility(View.INVISIBLE);
                        }
                    }

                    // The capture has to come between hiding and restoring, or the children would
                    // be drawn into the root's bitmap.
                    bitmap = ViewHierarchyUtils.captureBitmap(rootVH);

                    rootViewGroup = (ViewGroup) rootVH.view;
                    for (int i = 0; i < childrenCount; i++) {
                        if (visibilities[i]) {
                            rootViewGroup.getChildAt(i).setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    bitmap = ViewHierarchyUtils.captureBitmap(rootVH);
                }

                rootVH.bitmap = bitmap;

                AppLog.log("capture viewHierarchy done successfully: " + rootVH.name);

                final List finalFlatViewHierarchies = flatViewHierarchies;

                ViewHierarchyCaptureCallback onCapturingEachViewHierarchyFinished = new ViewHierarchyCaptureCallback(this.outer,
                        this.activity, finalFlatViewHierarchies, onTaskCompletedCallback);

                // The completion callback is passed inside the new callback rather than called
                // here, so the caller is told only once the interactor's work reaches it.
                TaskExecutor.execute(new DataInteractor(1, sc, rootVH, onCapturingEachViewHierarchyFinished));
            }
        }
    }
}
