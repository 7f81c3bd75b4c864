/*
 * Draws a draggable floating record button over the current activity's decor view, together with
 * mic and stop controls and a one-time hint, and drives screen recording from it. show() measures
 * the screen, sets the bounds maxX, minY and maxY, and attaches a full-screen container; dragging,
 * snapping, layoutControls and the hint positioner all share buttonParams and x0/y0. A tap starts
 * the recording service, and the stop button or the 30-second limit posts a RecordingEvent and
 * stops the controller. subscribe() lets lifecycle and configuration events tear down and rebuild
 * the overlay, and reset() drops subscriptions and views.
 */
package videorecording;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.instabug.library.InstabugCore;
import com.instabug.library.R;
import com.instabug.library.internal.video.ScreenRecordingService;
import com.instabug.library.internal.view.floatingactionbutton.FloatingActionButton2;

import eventbus.ConfigurationEventSource;
import eventbus.EventBusProvider;
import eventbus.SessionEventSource;

import hintview.HintTextView;

import controls.MicToggleView;
import controls.TimerView;

import permissions.PermissionHelper;

import settings.SettingsProvider;

import utils.LocalizedStrings;
import utils.RecordingControl;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.Locale;

import layoututil.HintViewMath;

import services.ServiceLauncher;

import reactive.EventConsumer;

import observables.ObservableWrapper;

import capture.RecordingOptions;

import recording.DelayedStartTask;
import recording.RecordingController;
import recording.RecordingEvent;
import recording.RecordingStateMapper;

import locale.LocaleUtils;

import tracking.ActivityTracker;

public final class VideoRecordingOverlay implements View.OnClickListener {
    /**
     * Every use casts this to RecordingController, so the object passed in must be of that type.
     */
    public final RecordingCallback callback;
    /**
     * Holds the stop-button state subscription added by each show() call and the two event
     * subscriptions from subscribe(); reset() disposes them all.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Gap in pixels between the button and its controls. It is read from resources in show() and
     * also added to fabSize to shrink the movement bounds.
     */
    public int actionsSpacing;

    public interface RecordingCallback {}

    /**
     * Runs on the overlay's handler while recording is true, showing elapsed time on the button
     * and enforcing the length limit.
     */
    public final class RecordingTimer implements Runnable {
        @Override
        public final void run() {
            if (recording) {
                long duration = System.currentTimeMillis() - recordingStartTime;
                if (recordButton != null) {
                    // Splits the milliseconds into hours, minutes and seconds: 3,725,000 ms gives
                    // 1 h, 2 min and 5 s, shown as 01:02:05. Below an hour only minutes and
                    // seconds appear, so 65,000 ms shows as 01:05.
                    int hours = (int) (duration / 3600000);
                    int minutes = (int) (duration % 3600000 / 60000);
                    int seconds = (int) (duration % 60000 / 1000);
                    String time = hours > 0
                        ? String.format(Locale.getDefault(), "%02d:%02d:%02d", hours, minutes, seconds)
                        : String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds);
                    recordButton.setTimerText(time, true);
                }
                // recordings are stopped automatically after 30 seconds
                if (duration > 30 * 1000) {
                    RecordingController controller = (RecordingController) callback;
                    // Guarded so the event is posted and stop() is called only while the
                    // controller reports that it is recording.
                    if (controller.recording) {
                        // Posts the same event the stop button posts: the file's Uri when a file
                        // is attached, otherwise null.
                        EventBusProvider.getInstance().post(
                            new RecordingEvent(1,
                                controller.file != null && controller.file.file != null
                                    ? Uri.fromFile(controller.file.file)
                                    : null));
                        controller.stop();
                    }
                }
                // Reschedules itself one second later. The loop ends only when recording is false
                // at a tick or when timerRunnable is removed from the handler.
                handler.postDelayed(this, 1000);
            }
        }
    }

    /**
     * The main draggable button. It keeps buttonParams and x0/y0 in step with its on-screen
     * position and snaps to a corner after a drag, a release or an accepted fling.
     */
    public final class FloatingRecordButton extends FloatingActionButton2 {
        /**
         * Raw coordinates of the previous touch event. They are updated at the end of every
         * onTouchEvent, so each MOVE applies only the delta since the last event.
         */
        public float startX;
        public float startY;
        /**
         * Time of ACTION_DOWN, used on ACTION_UP to tell a tap from a drag.
         */
        public long touchStart;
        public boolean moving = false;
        public SnapAnimator snapAnimator;
        public GestureDetector gestureDetector;

        public FloatingRecordButton(Context context) {
            super(context);
            gestureDetector = new GestureDetector(context, new FlingDetector());
            snapAnimator = new SnapAnimator();
            setId(R.id.instabug_floating_button);
        }

        /**
         * Stores x0/y0, writes the margins and reapplies the params through the override below.
         * Right and bottom margins mirror left and top against the screen size: x 900 on a
         * 1080-wide screen gives rightMargin 180.
         */
        public final void moveTo(int x, int y) {
            x0 = x;
            y0 = y;
            if (buttonParams != null) {
                buttonParams.leftMargin = x;
                buttonParams.rightMargin = screenWidth - x;
                // In landscape, when the real display is wider than screenWidth, 48 dp of extra
                // right margin is added; at density 2 that is 96 px.
                if (orientation == Configuration.ORIENTATION_LANDSCAPE && displayWidth > screenWidth) {
                    buttonParams.rightMargin += 48 * density;
                }
                buttonParams.topMargin = y;
                buttonParams.bottomMargin = screenHeight - y;
                setLayoutParams(buttonParams);
            }
        }

        /**
         * Picks the corner from the screen half that x0 and y0 fall in. On a 1080x1920 screen, x0
         * 600 and y0 400 go to maxX and minY, the top-right corner. The move is animated by
         * SnapAnimator.
         */
        public final void snapToEdge() {
            int targetX = x0 >= screenWidth / 2 ? maxX : 0;
            int targetY = y0 >= screenHeight / 2 ? maxY : minY;

            if (snapAnimator != null) {
                snapAnimator.targetX = targetX;
                snapAnimator.targetY = targetY;
                snapAnimator.startTime = System.currentTimeMillis();
                snapAnimator.handler.post(snapAnimator);
            }
        }

        @Override
        public final boolean onTouchEvent(MotionEvent event) {
            // An accepted fling is consumed here and snaps the button without running the drag
            // handling below.
            if (gestureDetector != null && gestureDetector.onTouchEvent(event)) {
                snapToEdge();
                return true;
            }
            float currentX = event.getRawX();
            float currentY = event.getRawY();

            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    touchStart = System.currentTimeMillis();
                    // Cancels any running snap so it does not fight the new drag.
                    if (snapAnimator != null) snapAnimator.handler.removeCallbacks(snapAnimator);
                    moving = true;
                    break;
                case MotionEvent.ACTION_UP:
                    // a short touch counts as a click
                    if (System.currentTimeMillis() - touchStart < 200) {
                        performClick();
                    }
                    moving = false;
                    snapToEdge();
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (moving) {
                        float deltaX = currentX - startX;
                        float deltaY = currentY - startY;

                        // Moves that would bring the button's top to 50 px or less are skipped,
                        // which keeps the button off the top edge.
                        if (y0 + deltaY > 50) {
                            moveTo((int) (x0 + deltaX), (int) (y0 + deltaY));
                            // Re-lays out the controls on every move so the mic and stop buttons
                            // follow the main button.
                            layoutControls();

                            if (controlsVisible) {
                                // Hides open controls on a diagonal move whose deltas multiply
                                // past plus or minus 1. A purely horizontal or vertical move gives
                                // a product of 0 and keeps them open.
                                if ((deltaX != 0 && deltaY != 0 && deltaX * deltaY > 1) ||
                                    (deltaX * deltaY < -1)) {
                                    hide();
                                }
                            }
                            removeHint();
                        }

                        if (!moving && buttonParams != null) {
                            if (Math.abs(buttonParams.rightMargin) < 50 &&
                                Math.abs(buttonParams.topMargin - getContext().getResources().getDisplayMetrics().heightPixels / 2) < 250) {
                                snapToEdge();
                            }
                        }
                    }
                    break;
            }
            startX = currentX;
            startY = currentY;
            return true;
        }

        @Override
        public void setLayoutParams(ViewGroup.LayoutParams params) {
            buttonParams = (FrameLayout.LayoutParams) params;
            super.setLayoutParams(params);
        }

        /**
         * Moves the button toward targetX/targetY over 400 ms, posting itself on the main looper
         * until progress reaches 1.
         */
        public final class SnapAnimator implements Runnable {
            public float targetX;
            public float targetY;
            public long startTime;
            public final Handler handler = new Handler(Looper.getMainLooper());

            @Override
            public final void run() {
                // Stops once the button has left the view tree, for example after removeContainer.
                if (FloatingRecordButton.this.getParent() != null) {
                    // For example, 200 ms after the start progress is 0.5. Because each moveTo
                    // updates x0/y0, every step moves from the latest position rather than the
                    // start, so the motion slows as it nears the target.
                    float progress = Math.min(1, (float) (System.currentTimeMillis() - startTime) / 400);

                    FloatingRecordButton.this.moveTo(
                        (int) (x0 + (targetX - x0) * progress),
                        (int) (y0 + (targetY - y0) * progress));

                    if (progress < 1) {
                        handler.post(this);
                    }
                }
            }
        }
    }

    /**
     * Accepts only a fling that travels more than 90 px down while drifting less than 90 px
     * sideways; the velocities are not checked.
     */
    public static final class FlingDetector extends GestureDetector.SimpleOnGestureListener {
        @Override
        public final boolean onFling(MotionEvent start, MotionEvent end, float velocityX, float velocityY) {
            return (Math.abs(end.getX() - start.getX()) < 90) && (end.getY() - start.getY()) > 90;
        }
    }

    /**
     * Bound to the looper of the thread that constructs the overlay; it runs timerRunnable.
     */
    public final Handler handler = new Handler();
    public final RecordingTimer timerRunnable = new RecordingTimer();

    /**
     * Set by the first tap and cleared by the stop button or reset(). It gates the timer loop, the
     * hint and the button's recording look.
     */
    public boolean recording = false;
    /**
     * True while the mic and stop controls are attached to the container.
     */
    public boolean controlsVisible = false;
    /**
     * Set when show() adds the hint and cleared by removeHint, so after a removal a later show()
     * can add the hint again.
     */
    public boolean hintShown = false;
    /**
     * Kept across rebuilds so a recreated mic button shows the last choice; reset() restores it to
     * true.
     */
    public boolean micOn = true;

    public float density;

    /**
     * Layout shared by dragging, snapping, the controls and the hint. Null makes show() place the
     * button from the configured position.
     */
    public FrameLayout.LayoutParams buttonParams;
    public FrameLayout container;
    public FloatingRecordButton recordButton;
    public MicToggleView micButton;
    public TimerView stopButton;
    public HintTextView hintView;
    public long recordingStartTime;

    public int orientation = 0;
    /**
     * Pixel bounds set in show() for the button's top-left corner: x runs from 0 to maxX, and y
     * from minY to maxY.
     */
    public int maxX = 0;
    public int maxY = 0;
    public int minY = 0;
    /**
     * Last top-left position of the button, written by moveTo and read by snapping and by
     * rebuilds.
     */
    public int x0 = 0;
    public int y0 = 0;
    /**
     * Screen size in pixels that margins are measured against. The event handlers set it before
     * calling show().
     */
    public int screenWidth = 0;
    public int screenHeight = 0;
    /**
     * Width of the real display, compared with screenWidth in moveTo.
     */
    public int displayWidth = 0;

    /**
     * Button sizes in pixels, read from dimension resources in show(); layoutControls needs show()
     * to have run first.
     */
    public int fabSize;
    public int miniFabSize;

    public VideoRecordingOverlay(RecordingCallback callback) {
        this.callback = callback;
    }

    /**
     * Creates fresh views and a new container on every call, and adds one more stop-state
     * subscription each time. removeAllViews only empties the previous container, which the event
     * handlers detach first with removeContainer.
     */
    public final void show(Activity activity, int someX, int someY) {
        if (container != null) {
            container.removeAllViews();
        }

        container = new FrameLayout(activity);
        orientation = activity.getResources().getConfiguration().orientation;

        Rect rect = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        // The top of the visible frame becomes minY, keeping the button below the status bar.
        int statusBarHeight = rect.top;

        density = activity.getResources().getDisplayMetrics().density;

        DisplayMetrics metrics = new DisplayMetrics();
        // The real metrics give the full display width, which moveTo compares with screenWidth.
        activity.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        displayWidth = metrics.widthPixels;

        fabSize = (int) activity.getResources().getDimension(R.dimen.instabug_fab_size_normal);
        miniFabSize = (int) activity.getResources().getDimension(R.dimen.instabug_fab_size_mini);
        actionsSpacing = (int) activity.getResources().getDimension(R.dimen.instabug_fab_actions_spacing);

        // Each button slot is its size plus the spacing: fabSize 56 and spacing 16 on a 1080x1920
        // screen give maxX 1008 and maxY 1848.
        int buttonSize = fabSize + actionsSpacing;

        maxX = someX - buttonSize;
        minY = statusBarHeight;
        maxY = someY - buttonSize;

        hintView = new HintTextView(activity);
        hintView.setText(LocalizedStrings.getString(R.string.instabug_str_video_recording_hint, InstabugCore.applicationContext, LocaleUtils.getLocale(InstabugCore.applicationContext), null));

        micButton = new MicToggleView(activity);
        Activity currentActivity = ActivityTracker.tracker.getCurrentActivity();
        boolean hasPermission = currentActivity != null &&
            PermissionHelper.checkSelfPermission(currentActivity, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED;

        // Without the audio permission the mic toggle is hidden, though it is still configured
        // below.
        if (!hasPermission && micButton.getVisibility() == View.VISIBLE) {
            micButton.setVisibility(View.GONE);
        }

        // micOn restores the last mic choice when the overlay is rebuilt.
        if (micOn) {
            micButton.showMicOn();
        } else {
            micButton.showMicOff();
        }

        micButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Does nothing when there is no application context.
                Context context = InstabugCore.applicationContext;
                if (context != null) {
                    if (micButton != null) {
                        // The icon and micOn follow the view's micEnabled flag.
                        if (micButton.micEnabled) {
                            micButton.showMicOn();
                        } else {
                            micButton.showMicOff();
                        }

                        // When the view reports the mic enabled, audio recording is enabled and
                        // the handler returns. Otherwise, or when micButton is null, it falls
                        // through and mutes the microphone.
                        if (micButton.micEnabled) {
                            RecordingControl.enableAudioRecording(context);
                            micOn = true;
                            return;
                        }
                    }

                    AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
                    // Mutes through the system AudioManager: the mode is set to normal, and the
                    // mic is muted only if it is not muted already.
                    audioManager.setMode(AudioManager.MODE_NORMAL);
                    if (!audioManager.isMicrophoneMute()) {
                        audioManager.setMicrophoneMute(true);
                    }
                    micOn = false;
                }
            }
        });

        stopButton = new TimerView(activity);
        RecordingController recordingController = RecordingController.getInstance();
        // the stop button is only enabled while the recorder allows it
        disposables.add(
            RxJavaPlugins.onAssembly(new ObservableWrapper(recordingController.stateStream))
                .map(new RecordingStateMapper(recordingController))
                .subscribe(new EventConsumer() {
                    @Override
                    public void accept(Object state) throws Exception {
                        if (stopButton != null) {
                            stopButton.setEnabled((Boolean) state);
                        }
                    }
                }));

        if (stopButton != null) {
            stopButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Stopping detaches the whole overlay, posts the event and stops the
                    // controller if it is recording, then halts the timer loop.
                    if (recording) {
                        removeContainer();
                        if (callback != null) {
                            RecordingController controller = (RecordingController) callback;
                            if (controller.recording) {
                                EventBusProvider.getInstance().post(
                                    new RecordingEvent(1,
                                        controller.file != null && controller.file.file != null
                                            ? Uri.fromFile(controller.file.file)
                                            : null));
                                controller.stop();
                            }
                        }

                        recording = false;
                        handler.removeCallbacks(timerRunnable);
                    }
                }
            });
        }

        recordButton = new FloatingRecordButton(activity);

        // First placement: the configured ordinal picks a corner, where maxX is the right edge and
        // maxY the bottom. Ordinal 0 is top-right, 1 top-left, 3 bottom-left, and 2 or any other
        // value bottom-right.
        if (buttonParams == null) {
            buttonParams = new FrameLayout.LayoutParams(fabSize, fabSize, Gravity.TOP | Gravity.LEFT);
            // Attaching the params before moveTo means its margin changes land on the button's own
            // params.
            recordButton.setLayoutParams(buttonParams);
            // ordinal of the configured button position
            int position = SettingsProvider.getSettings().videoConfig.buttonPosition.ordinal();

            switch (position) {
                case 0:
                    recordButton.moveTo(maxX, minY);
                    break;
                case 1:
                    recordButton.moveTo(0, minY);
                    break;
                case 3:
                    recordButton.moveTo(0, maxY);
                    break;
                case 2:
                default:
                    recordButton.moveTo(maxX, maxY);
                    break;
            }
        } else {
            // Otherwise the last position is written back into the margins against the new size,
            // then snapped to a corner of the new bounds.
            float newX = x0 * someX / (float) someX;
            float newY = y0 * someY / (float) someY;
            x0 = Math.round(newX);
            y0 = Math.round(newY);

            buttonParams.leftMargin = x0;
            buttonParams.rightMargin = someX - buttonParams.leftMargin;
            buttonParams.topMargin = y0;
            buttonParams.bottomMargin = someY - y0;

            recordButton.setLayoutParams(buttonParams);
            recordButton.snapToEdge();
        }

        // The hint is added only when not recording, not already shown, and the button is away
        // from the left edge, since the hint is drawn to its left.
        if (!recording && buttonParams != null && !hintShown &&
            buttonParams.leftMargin != 0) {
            hintShown = true;
            FrameLayout.LayoutParams hintParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);

            if (hintView != null) {
                hintView.setLayoutParams(hintParams);
                // Positioning is posted so it runs after the hint has been measured.
                hintView.post(new HintViewPositioner(this, hintParams));
            }

            if (container != null && hintView != null) {
                container.addView(hintView);
            }
        }

        if (recordButton != null) {
            recordButton.setOnClickListener(this);
            if (container != null) {
                container.addView(recordButton);
            }
        }

        // Restores the recording look when the overlay is rebuilt during a recording.
        FloatingActionButton2.FloatingButtonState state = recording
            ? FloatingActionButton2.FloatingButtonState.RECORDING
            : FloatingActionButton2.FloatingButtonState.STOPPED;

        if (recordButton != null) {
            recordButton.setRecordingState(state);
        }

        ((FrameLayout) activity.getWindow().getDecorView()).addView(container,
            new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Detaches only the mic and stop controls; the main button and the hint stay.
     */
    public final void hide() {
        if (container != null && micButton != null) {
            container.removeView(micButton);
        }
        if (container != null && stopButton != null) {
            container.removeView(stopButton);
        }
        controlsVisible = false;
    }

    /**
     * Detaches the container but keeps every view reference, so show() can rebuild; reset() is
     * what drops the references.
     */
    public final void removeContainer() {
        if (container != null) {
            container.setOnClickListener(null);
            if (container.getParent() != null) {
                if (container.getParent() instanceof ViewGroup) {
                    ((ViewGroup) container.getParent()).removeView(container);
                }
            }
        }
    }

    public final void removeHint() {
        if (hintShown) {
            hintShown = false;
            if (container != null && hintView != null) {
                container.removeView(hintView);
            }
        }
    }

    /**
     * Registers the lifecycle and configuration handlers, creating the shared
     * ConfigurationEventSource on first use.
     */
    public final void subscribe() {
        disposables.add(SessionEventSource.getInstance().subscribe(
            new LifecycleEventHandler(this)));

        if (ConfigurationEventSource.instance == null) {
            ConfigurationEventSource.instance = new ConfigurationEventSource();
        }
        disposables.add(ConfigurationEventSource.instance.subscribe(
            new ConfigurationChangeHandler(this)));
    }

    /**
     * Disposes every subscription, stops the timer loop and detaches the views. buttonParams,
     * x0/y0 and hintShown are kept, so a later show() reuses the last button position.
     */
    public final void reset() {
        disposables.clear();
        recording = false;
        micOn = true;
        controlsVisible = false;

        handler.removeCallbacks(timerRunnable);
        removeContainer();

        recordButton = null;
        container = null;
        micButton = null;
        stopButton = null;
        hintView = null;
    }

    /**
     * Places the stop and mic buttons in a column centred on the main button. Each is offset by
     * (fabSize - miniFabSize) / 2, so (56 - 40) / 2 = 8 px.
     */
    public final void layoutControls() {
        int paddingBottom = miniFabSize;
        FrameLayout.LayoutParams micParams = new FrameLayout.LayoutParams(miniFabSize, miniFabSize);

        if (buttonParams != null) {
            micParams.leftMargin = buttonParams.leftMargin + (fabSize - miniFabSize) / 2;
            micParams.rightMargin = buttonParams.rightMargin + (fabSize - miniFabSize) / 2;
        }

        FrameLayout.LayoutParams stopParams = null;
        if (stopButton != null && buttonParams != null) {
            stopParams = new FrameLayout.LayoutParams(miniFabSize, miniFabSize);
            stopParams.leftMargin = buttonParams.leftMargin + (fabSize - miniFabSize) / 2;
            stopParams.rightMargin = buttonParams.rightMargin + (fabSize - miniFabSize) / 2;
        }

        int availableSpace = HintViewMath.clamp(actionsSpacing, 2, miniFabSize, 2);

        // stack the controls above the button when there is room, below it otherwise
        if (buttonParams != null) {
            // With topMargin 500, miniFabSize 40 and spacing 16, stop goes at 444 and mic at 388.
            // Below the button, topMargin 50 and fabSize 56 put stop at 122 and mic at 178.
            if (buttonParams.topMargin > availableSpace) {
                if (stopParams != null) {
                    stopParams.topMargin = buttonParams.topMargin - paddingBottom - actionsSpacing;
                }
                micParams.topMargin = buttonParams.topMargin - 2 * paddingBottom - 2 * actionsSpacing;
            } else {
                if (stopParams != null) {
                    stopParams.topMargin = buttonParams.topMargin + fabSize + actionsSpacing;
                }
                micParams.topMargin = buttonParams.topMargin + fabSize + actionsSpacing + paddingBottom + actionsSpacing;
            }
        }

        if (micButton != null) {
            micButton.setLayoutParams(micParams);
        }
        if (stopButton != null && stopParams != null) {
            stopButton.setLayoutParams(stopParams);
        }
    }

    /**
     * A tap hides open controls. Otherwise it opens them only when no layout exists yet or the
     * button sits within 20 px of a corner. Either way, the first tap starts recording.
     */
    @Override
    public final void onClick(View view) {
        if (controlsVisible) {
            hide();
        } else if (buttonParams == null ||
            (Math.abs(0 + buttonParams.leftMargin) <= 20 ||
                Math.abs(buttonParams.leftMargin - maxX) <= 20) &&
            (Math.abs(buttonParams.topMargin - minY) <= 20 ||
                Math.abs(buttonParams.topMargin - maxY) <= 20)) {
            layoutControls();

            // Each control is detached from any old parent before being added, because a view can
            // have only one parent.
            if (micButton != null && micButton.getParent() != null) {
                ((ViewGroup) micButton.getParent()).removeView(micButton);
            }
            if (container != null && micButton != null) {
                container.addView(micButton);
            }

            if (stopButton != null && stopButton.getParent() != null) {
                ((ViewGroup) stopButton.getParent()).removeView(stopButton);
            }
            if (container != null && stopButton != null) {
                container.addView(stopButton);
            }

            controlsVisible = true;
        }

        // Starting resets the timer text, launches the recording service for the target activity
        // (as a foreground service from Android 10), and runs DelayedStartTask on the controller
        // one second later.
        if (!recording) {
            if (recordButton != null) {
                recordButton.setTimerText("00:00", true);
            }
            recording = true;
            if (callback != null) {
                RecordingController controller = (RecordingController) callback;
                controller.starting = true;
                Activity activity = ActivityTracker.tracker.getTargetActivity();
                if (activity != null) {
                    Intent intent = ScreenRecordingService.buildStartIntent(
                        activity, Activity.RESULT_OK, RecordingOptions.DEFAULT_OPTIONS, true);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        ServiceLauncher.startForegroundService(activity, intent);
                    } else {
                        activity.startService(intent);
                    }
                }
                new Handler().postDelayed(new DelayedStartTask(controller), 1000);
            }
            if (recordButton != null) {
                recordButton.setRecordingState(FloatingActionButton2.FloatingButtonState.RECORDING);
            }
        }
        // Every tap removes the hint.
        removeHint();
    }
}
