/*
 * A single Runnable type that carries five unrelated jobs, and the integer kind passed to the
 * constructor picks which one run performs. The two Object slots hold that job's two arguments and
 * are cast inside run to the types the chosen case expects, so a kind paired with the wrong
 * objects fails with ClassCastException when run is called, not when the object is built. The jobs
 * are: finishing a splash activity and starting an intent, handing a string to a message target,
 * uploading a report and releasing a latch, tearing down a UI trace's listeners, and passing a
 * playback quality to player listeners.
 */
package app.debug;

import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;

import apm.logging.ApmLogger;


import com.galvenor.fluentu.ui.start.SplashActivity;
import com.google.android.datatransport.Priority;
import com.pierfrancescosoffritti.androidyoutubeplayer.player.PlayerConstants;
import com.pierfrancescosoffritti.androidyoutubeplayer.player.YouTubePlayerBridge;
import com.pierfrancescosoffritti.androidyoutubeplayer.player.listeners.YouTubePlayerListener;

import frames.FrameMonitor;

import java.lang.ref.Reference;
import java.util.Iterator;
import java.util.concurrent.CountDownLatch;

import logging.Logger2;

import media.MediaUtil;

import messaging.MessageTarget;

import payloads.ReportPayload;

import receivers.ConnectivityReceiver;
import receivers.NetworkCallback;

import reports.ReportSender;

import runtime.DeliveryRuntime;
import runtime.TransportImpl;

import app.support.AppLog;

import transport.PayloadHolder;

import uitrace.UiTraceHandler;

public final class TaskRunnable implements Runnable {
    /**
     * Kinds 0 to 3 pick fixed cases, and any other value, negative ones included, falls to the
     * default playback-quality case.
     */
    public final int switching_field;
    /**
     * Each job reads its first argument here and its second in the next field, and casts them in
     * run.
     */
    public final Object first;
    public final Object second;

    public TaskRunnable(int kind, Object first, Object second) {
        this.switching_field = kind;
        this.first = first;
        this.second = second;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.switching_field) {
            case 0:
                finishAndStart((SplashActivity) this.first, (Intent) this.second);
                return;
            case 1:
                deliverMessage((MessageTarget.Handle) this.first, (String) this.second);
                return;
            case 2:
                sendReport((ReportSender) this.first, (CountDownLatch) this.second);
                return;
            case 3:
                // Case 3 tears down a UI trace: it stops frame callbacks first, then unregisters
                // the network callback and the connectivity receiver against the given activity.
                UiTraceHandler uiTraceHandler = (UiTraceHandler) this.first;
                Activity activity = (Activity) this.second;
                ApmLogger apmLogger = uiTraceHandler.logger;
                activity.toString();
                apmLogger.getClass();
                Object unit = AppLog.INSTANCE;
                FrameMonitor frameMonitor = uiTraceHandler.frameMonitor;
                // Frame-callback removal sits outside the try, so an exception here reaches the
                // caller instead of being logged.
                if (frameMonitor != null) {
                    frameMonitor.choreographer.removeFrameCallback(frameMonitor);
                }
                try {
                    if (Build.VERSION.SDK_INT > 21) {
                        Reference<NetworkCallback> reference = uiTraceHandler.callbackRef;
                        // A reference field is cleared only after its referent was found and
                        // unregistered; if the referent has already been collected, the field
                        // keeps the empty reference.
                        if (reference != null) {
                            NetworkCallback networkCallback = reference.get();
                            if (networkCallback != null) {
                                networkCallback.unregister(activity);
                                uiTraceHandler.callbackRef = null;
                            }
                        }
                    }
                    Reference<ConnectivityReceiver> reference2 = uiTraceHandler.receiverRef;
                    if (reference2 != null) {
                        ConnectivityReceiver connectivityReceiver = reference2.get();
                        if (connectivityReceiver != null) {
                            connectivityReceiver.unregister(activity);
                            uiTraceHandler.receiverRef = null;
                        }
                    }
                    uiTraceHandler.logger.getClass();
                } catch (Exception e) {
                    Logger2.error("Unable to end ui trace", e);
                }
                return;
            default:
                notifyQualityChange((YouTubePlayerBridge) this.first, (PlayerConstants.PlaybackQuality) this.second);
                return;
        }
    }

    private static void notifyQualityChange(YouTubePlayerBridge youTubePlayerBridge, PlayerConstants.PlaybackQuality playbackQuality) {
        // Every listener the bridge's member returns gets the same quality value, in iteration
        // order.
        Iterator<YouTubePlayerListener> it = youTubePlayerBridge.a.getListeners().iterator();
        while (it.hasNext()) {
            it.next().onPlaybackQualityChange(playbackQuality);
        }
    }

    private static void deliverMessage(MessageTarget.Handle handle, String message) {
        MessageTarget target = handle.target;
        int sdkInt = MediaUtil.SDK_INT;
        target.onMessage(message);
    }

    private static void finishAndStart(SplashActivity splashActivity, Intent intent) {
        SplashActivity.Companion companion = SplashActivity.companion;
        // The Intrinsics checks throw right away if either captured argument is null, before the
        // activity is touched.
        Intrinsics.checkNotNullParameter(splashActivity, "this$0");
        Intrinsics.checkNotNullParameter(intent, "$startIntent");
        // The same activity finishes and then launches the intent, so the splash screen is closed
        // and the next screen started in one step.
        splashActivity.finish();
        splashActivity.startActivity(intent);
    }

    private static void sendReport(ReportSender reportSender, CountDownLatch countDownLatch) {
        PayloadHolder<ReportPayload> payloadHolder = reportSender.transport;
        Priority priority = Priority.HIGHEST;
        // Only a TransportImpl can be uploaded; its event is re-prioritised to HIGHEST before
        // being handed to the shared DeliveryRuntime uploader.
        if (payloadHolder instanceof TransportImpl) {
            DeliveryRuntime.getInstance().uploader.upload(((TransportImpl) payloadHolder).a.withPriority(priority), 1);
            // The latch counts down only after upload returns; if the holder is not a
            // TransportImpl, the exception below skips the countdown, and any thread awaiting the
            // latch keeps waiting.
            countDownLatch.countDown();
            return;
        }
        throw new IllegalArgumentException("Expected instance of TransportImpl.");
    }
}
