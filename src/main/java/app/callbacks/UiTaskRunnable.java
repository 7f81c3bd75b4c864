package app.callbacks;

import androidx.room.InvalidationTracker;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.media.MediaCodec;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.audio.PlaybackControls;
import app.audio.PlayerFragment;
import app.base.DataView;
import app.game.plan.WordCardFragment;
import com.galvenor.fluentu.ui.learn.LearnModeActivity;
import com.galvenor.fluentu.ui.learn.swq.SWQuestionFragment;
import com.instabug.featuresrequest.R$color;
import com.instabug.featuresrequest.R$drawable;
import com.instabug.featuresrequest.R$id;
import com.instabug.featuresrequest.R$string;
import com.instabug.featuresrequest.ui.custom.SnackbarLayout;
import com.instabug.library.InstabugCustomTextPlaceHolder;

import compat.ResourceCompat;
import features.FeatureRequestsFragment;
import gestures.SnackbarTouchListener;
import helpers.LayoutDirection;
import helpers.PlaceholderResolver;
import kotlin.jvm.internal.Intrinsics;

import java.util.Collections;

/**
 * Runs a UI task, chosen by {@link #type}.
 */
public final class UiTaskRunnable implements Runnable {
    public final int type;
    public final Object target;

    /**
     * Target first, then type; the expected target class changes with type.
     */
    public UiTaskRunnable(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        // Type 0 always throws; other types each cast target to their own class, and values above
        // 7 mean a YouTube web player.
        switch (type) {
            case 0:
                InvalidationTracker invalidationTracker = (InvalidationTracker) target;
                invalidationTracker.getClass();
                Collections.emptyList();
                // Always throws a NullPointerException.
                throw null;

            case 1:
                PlaybackControls playbackControlView = (PlaybackControls) target;
                com.google.android.exoplayer2.a0_2 player = (com.google.android.exoplayer2.a0_2) playbackControlView.player;
                // Passing false is the only call made on the player for this type.
                player.v(false);
                break;

            case 2:
                PlayerFragment playerFragment = (PlayerFragment) target;
                // Guarding on isShowing keeps a repeated post from showing the dialog twice.
                if (!playerFragment.nextEpisodeDialog.isShowing()) {
                    playerFragment.nextEpisodeDialog.show();
                }

                break;

            case 3:
                LearnModeActivity learnModeActivity = (LearnModeActivity) target;
                DataView presenter = learnModeActivity.presenter;
                // With no presenter nothing is shown and the progress view keeps its visibility.
                if (presenter != null) {
                    presenter.showItems(learnModeActivity);
                    // The progress view is hidden only once the presenter reports completion,
                    // after the items are shown.
                    if (learnModeActivity.presenter.isCompleted()) {
                        learnModeActivity.binding.headerLayout.progressView.setVisibility(View.INVISIBLE);
                    }
                }
                break;

            case 4:
                SWQuestionFragment swQuestionFragment = (SWQuestionFragment) target;
                Intrinsics.checkNotNullParameter(swQuestionFragment, "this$0");

                swQuestionFragment.getPresenter().proceed();

                break;

            case 5:
                WordCardFragment wordCardFragment = (WordCardFragment) target;
                ViewGroup resource = wordCardFragment.scrollView;
                if (resource != null) {
                    // Assumes the scroll view has at least one child; an empty one gives a null
                    // view and the next line fails.
                    View view = resource.getChildAt(resource.getChildCount() - 1);
                    // Scrolls by exactly the last child's height, so a 300-pixel last card moves
                    // the content 300 pixels.
                    wordCardFragment.scrollView.smoothScrollBy(0, view.getHeight());
                }
                break;

            case 6:
                MediaCodec mediaCodec = (MediaCodec) target;
                mediaCodec.start();
                break;

            case 7:
                FeatureRequestsFragment featuresRequestBlurFragment = (FeatureRequestsFragment) target;
                int position = FeatureRequestsFragment.DEFAULT_POSITION;
                // Without a context the whole snackbar is skipped, since strings, resources and
                // layout direction all need it.
                if (featuresRequestBlurFragment.getContext() != null) {
                    InstabugCustomTextPlaceHolder.Key key = InstabugCustomTextPlaceHolder.Key.FEATURES_REQUEST_ADD_FEATURE_TOAST;
                    int i2 = R$string.feature_requests_new_toast_message;
                    String message = PlaceholderResolver.resolve(key, featuresRequestBlurFragment.getLocalizedString(i2));

                    RelativeLayout relativeLayout = featuresRequestBlurFragment.rootLayout;
                    // Falls back to the plain localized string when placeholder resolution yields
                    // null.
                    if (message == null) {
                        message = featuresRequestBlurFragment.getLocalizedString(i2);
                    }

                    com.instabug.featuresrequest.ui.custom.c_2 snack = new com.instabug.featuresrequest.ui.custom.c_2(relativeLayout);

                    TextView messageView = snack.c.getMessageView();
                    if (messageView != null) {
                        messageView.setText(message);
                    }
                    // A duration of 0 is recorded on the snack here and later handed to the
                    // manager.
                    snack.d = 0;

                    TextView actionView = snack.c.getActionView();
                    if (actionView != null) {
                        actionView.setTextColor(-1);
                    }

                    // In right-to-left layouts the close icon goes in the left compound slot,
                    // otherwise in the right; other slots keep their drawables.
                    if (LayoutDirection.isRtl(featuresRequestBlurFragment.getContext())) {
                        int closeIcon = R$drawable.ibg_core_ic_close;
                        TextView closeTarget = snack.c.getMessageView();
                        Context context = snack.b;
                        Object lock = ResourceCompat.lock;
                        Drawable closeDrawable = ResourceCompat.DrawableLoader.getDrawable(context, closeIcon);
                        if (closeDrawable == null) {
                            // A missing close drawable aborts with an exception rather than
                            // showing a snackbar without its icon.
                            throw new IllegalArgumentException("resource_id is not a valid drawable!");
                        }
                        // Icon size is 24 dp in pixels: at 480 dpi, 480 / 160 * 24 = 72 pixels.
                        Drawable scaledClose = snack.a((int) (snack.b.getResources().getDisplayMetrics().densityDpi / 160.0F
                                * 24.0F), closeDrawable);
                        if (closeTarget != null) {
                            Drawable[] compoundDrawables = closeTarget.getCompoundDrawables();
                            closeTarget.setCompoundDrawables(scaledClose, compoundDrawables[1], compoundDrawables[2],
                                    compoundDrawables[3]);
                        }
                    } else {
                        int closeIcon = R$drawable.ibg_core_ic_close;
                        TextView closeTarget = snack.c.getMessageView();
                        Context context = snack.b;
                        Object lock = ResourceCompat.lock;
                        Drawable closeDrawable = ResourceCompat.DrawableLoader.getDrawable(context, closeIcon);
                        if (closeDrawable == null) {
                            throw new IllegalArgumentException("resource_id is not a valid drawable!");
                        }
                        Drawable scaledClose = snack.a((int) (snack.b.getResources().getDisplayMetrics().densityDpi / 160.0F
                                * 24.0F), closeDrawable);
                        if (closeTarget != null) {
                            Drawable[] compoundDrawables = closeTarget.getCompoundDrawables();
                            closeTarget.setCompoundDrawables(compoundDrawables[0], compoundDrawables[1], scaledClose,
                                    compoundDrawables[3]);
                        }
                    }

                    SnackbarLayout layout = snack.c;
                    // The layout field is set to 3000 separately from the 0 recorded on the snack.
                    layout.c = 3000;
                    layout.setBackgroundColor(featuresRequestBlurFragment.getResources().getColor(R$color.ib_fr_new_feature_toast_bg));
                    TextView textView = (TextView) layout.findViewById(R$id.snackbar_text);
                    if (textView != null) {
                        textView.setTextColor(-1);
                        com.instabug.featuresrequest.ui.custom.h_2 manager = com.instabug.featuresrequest.ui.custom.h_2.a();
                        int duration = snack.d;
                        com.instabug.featuresrequest.ui.custom.h_2.a_2 callback = snack.e;
                        // The manager's state is read and changed only while holding its lock, so
                        // concurrent shows cannot interleave.
                        synchronized (manager.a) {
                            com.instabug.featuresrequest.ui.custom.h_2.b_2 current = manager.c;
                            com.instabug.featuresrequest.ui.custom.h_2.b_2 next = manager.d;
                            if (current != null && next != null) {
                                // If this callback is already current, its duration is refreshed
                                // and its pending timeout removed and rescheduled.
                                if (manager.d(callback)) {
                                    current.b = duration;
                                    manager.b.removeCallbacksAndMessages(current);
                                    manager.c(current);
                                } else {
                                    com.instabug.featuresrequest.ui.custom.h_2.b_2 pending = manager.d;
                                    // A pending entry for the same callback is reused with the new
                                    // duration; otherwise a new entry replaces it.
                                    if (pending != null && callback != null && pending.a.get() == callback) {
                                        next.b = duration;
                                    } else {
                                        next = new com.instabug.featuresrequest.ui.custom.h_2.b_2(duration, callback);
                                    }
                                    manager.c = current;
                                    manager.d = next;
                                    // When the current entry cannot be dismissed, the queued one
                                    // is promoted and shown immediately.
                                    if (!com.instabug.featuresrequest.ui.custom.h_2.b(current, 4)) {
                                        manager.c = null;
                                        com.instabug.featuresrequest.ui.custom.h_2.b_2 queued = manager.d;
                                        if (queued != null) {
                                            manager.c = queued;
                                            manager.d = null;
                                            com.instabug.featuresrequest.ui.custom.h_2.a_2 shown = queued.a.get();
                                            if (shown != null) {
                                                shown.b();
                                            } else {
                                                // A queued entry whose callback is gone is dropped
                                                // so the current slot stays empty.
                                                manager.c = null;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // The touch listener is attached only when the snackbar text view exists.
                        snack.c.setOnTouchListener(new SnackbarTouchListener(snack));
                    }
                }

                break;

            default: // WebView
                com.pierfrancescosoffritti.androidyoutubeplayer.player.a_2 youTubePlayerWebView = (com.pierfrancescosoffritti.androidyoutubeplayer.player.a_2) target;

                int i3 = com.pierfrancescosoffritti.androidyoutubeplayer.player.a_2.e;
                // Starts playback by calling the page's playVideo function in the web view.
                youTubePlayerWebView.loadUrl("javascript:playVideo()");
        }
    }

}
