/*
 * Base screen for the in-between flow. It switches the window to full screen before the toolbar
 * activity is set up, then reads the content id from the launching intent. It also offers dialog
 * helpers and a loading dialog that is created on first use. The styling helpers paint a
 * FrameLayout button and its TextView label for a learn status, either at once or through the 700
 * ms cross-fade built by animateBackgroundChange. Connectivity changes reach subclasses only
 * through the inner receiver, which calls the abstract reactOnInternetConnection. Nothing in this
 * class registers that receiver.
 */
package com.galvenor.fluentu.ui.inbetween_flow.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.galvenor.fluentu.R;
import com.galvenor.fluentu.ui.GenericToolbarActivity;
import com.galvenor.fluentu.ui.custom.LoadingDialog;
import com.galvenor.fluentu.utils.DialogsManager;
import com.galvenor.fluentu.utils.StylesUtil;

import timber.log.Timber;

public abstract class BaseInbetweenActivity extends GenericToolbarActivity {

    public static final int GO_NEXT_FLOW = 7777;
    public static final int GO_NEXT_CONTENT = 8888;

    /**
     * Of these intent extra keys, this class reads only CONTENT_ID_BUNDLE_KEY, in onCreate.
     */
    public static final String BUNDLE_KEY_OPENED_FROM_ASSIGNMENT = "opened_from_assignment";
    public static final String CONTENT_TYPE_BUNDLE_KEY = "content_type";
    public static final String CONTENT_ID_BUNDLE_KEY = "content_id_bundle";
    public static final String CONTENT_IDS_BUNDLE_KEY = "content_ids_bundle";
    public static final String AUDIO_CONTENT_ID_BUNDLE_KEY = "audioContentIdBundleKey";
    public static final String COURSE_ID_PROGRESS_CALCULATE = "course_id_progress_calculate";
    public static final String NO_INTERNET_BUNDLE_KEY = "no_internet";
    public static final int RESULT_STAY_ON_INBETWEEN = 5555;
    public static final int RESULT_BACK_TO_BROWSE = 5656;
    public static final int RESULT_START_QUIZ = 6565;


    /**
     * Stays 0 when the launching intent has no extras or no long under CONTENT_ID_BUNDLE_KEY,
     * because getLong defaults to 0.
     */
    protected long contentId;
    /**
     * Null until the first showProgressBuildingObveNia call, which creates it; later calls show
     * the same instance again.
     */
    protected LoadingDialog progressDialog;

    /**
     * Set to true and never changed here, so onCreate always takes the full-screen branch.
     */
    private boolean hideStatusBar = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature has to run before any content view is set, so this block comes
        // ahead of super.onCreate.
        if (hideStatusBar) {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            // The layout extends under the status bar with stable insets, and the status bar
            // itself is hidden.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_FULLSCREEN);
        }
        super.onCreate(savedInstanceState);

        // The toolbar calls follow super.onCreate so that the toolbar setup of the superclass has
        // already run; the title is cleared to an empty string.
        initBackButton();
        setToolBarTitle("");

        // getExtras returns null when the intent carries no extras at all, so this guard keeps
        // contentId at 0 instead of throwing.
        if (getIntent().getExtras() != null) {
            contentId = getIntent().getExtras().getLong(CONTENT_ID_BUNDLE_KEY);
        }
    }

    public void showStudentAccessDialog() {
        DialogsManager.buildDialog(this,
                R.string.student_limit_access_dialog_message,
                R.string.ok, (dialog, which) -> dialog.dismiss()).show();
    }

    /**
     * Creates one LoadingDialog for this activity on first use and shows it; repeated calls reuse
     * that instance rather than stacking new dialogs.
     */
    protected void showProgressBuildingObveNia() {
        if (progressDialog == null) {
            progressDialog = new LoadingDialog(this);
        }
        progressDialog.show();
    }

    /**
     * Does nothing when the dialog was never created; after dismiss the instance is kept for the
     * next show.
     */
    protected void hideProgressBuildingObveNia() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * Back always finishes this activity without calling the superclass handler, so no result is
     * set here; the caller gets whatever result was set earlier, or RESULT_CANCELED by default.
     */
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Only logs. The new intent is not passed to setIntent, so getIntent and contentId still
        // reflect the first launch.
        Timber.d("onNewIntent");
        super.onNewIntent(intent);
    }

    /**
     * Called from InternetConnectivityBroadcastReceiver.onReceive on every broadcast it receives;
     * each subclass decides what a connectivity change means for its screen.
     */
    protected abstract void reactOnInternetConnection();

    /**
     * Not cancelable, so back presses and outside taps leave it open; only the OK button dismisses
     * it.
     */
    protected void showNetUnavailableDialog() {
        new AlertDialog.Builder(this)
                .setCancelable(false)
                .setMessage(getString(R.string.internet_error))
                .setPositiveButton(getString(R.string.ok),
                        (dialog, which) -> dialog.dismiss()).show();
    }

    public void showMessage(String message) {
        DialogsManager.buildDialog(this, message,
                getString(R.string.ok), (dialog, which) -> dialog.dismiss()).show();
    }

    /**
     * A watched item that is in a sequence and was learned before gets a blue selector and blue
     * text. Every other combination takes its background from the learn status and gets white
     * text.
     */
    protected void styleButtonInHighlightedState(FrameLayout llWatchOrListen,
                                                 TextView ttvWatchOrListen,
                                                 int learnStatus,
                                                 boolean showCheckMark,
                                                 boolean hadBeenLearnedBefore,
                                                 boolean watch,
                                                 boolean isInSequence) {
        if (hadBeenLearnedBefore && isInSequence && watch) {
            llWatchOrListen.setBackground(ContextCompat.getDrawable(this, R.drawable.selector_blue_btn_inb));
        } else {
            llWatchOrListen.setBackground(StylesUtil.drawableForLearnStatus(this, learnStatus));
        }

        if (hadBeenLearnedBefore && isInSequence && watch) {
            ttvWatchOrListen.setTextColor(ContextCompat.getColor(this, R.color.color_blue_3994ff));
        } else {
            ttvWatchOrListen.setTextColor(ContextCompat.getColor(this, android.R.color.white));
        }
        // Icon choice, for example: learned before, watch true, showCheckMark false gives the
        // small play icon; the same with showCheckMark true gives the white checkmark; not learned
        // before gives the checkmark only when showCheckMark is true, otherwise no icon.
        if (hadBeenLearnedBefore && watch) {
            int icon = 0;
            if (!showCheckMark) {
                icon = watch ? R.drawable.ic_play_small : 0;
            } else {
                icon = R.drawable.checkmark_white;
            }
            ttvWatchOrListen.setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0);
        } else {
            ttvWatchOrListen.setCompoundDrawablesWithIntrinsicBounds(!showCheckMark ? 0 : R.drawable.checkmark_white, 0, 0, 0);
        }
    }

    /**
     * The background depends only on hadBeenLearnedBefore and learnStatus: status 2 gives orange,
     * any other status gives green, and items not learned before get the white grey-bordered
     * selector. Text colour and checkmark always follow the learn status.
     */
    protected void styleButtonInActiveState(FrameLayout llLearn,
                                            TextView ttvLearn,
                                            int learnStatus,
                                            boolean withCheckmark,
                                            boolean hadBeenLearnedBefore) {
        if (hadBeenLearnedBefore) {
            if (2 == learnStatus) {
                llLearn.setBackground(ContextCompat.getDrawable(this, R.drawable.selector_light_orange));
            } else {
                llLearn.setBackground(ContextCompat.getDrawable(this, R.drawable.selector_light_green));
            }
        } else {
            llLearn.setBackground(ContextCompat.getDrawable(this, R.drawable.selector_white_grey_border));
        }

        ttvLearn.setTextColor(StylesUtil.colorForLearnStatus(this, learnStatus));
        // A resource id of 0 in setCompoundDrawablesWithIntrinsicBounds means no drawable, so
        // withCheckmark false clears any icon left from an earlier state.
        ttvLearn.setCompoundDrawablesWithIntrinsicBounds(withCheckmark ? StylesUtil.watchCheckMarkResForLearnStatus(learnStatus) : 0, 0, 0, 0);
    }

    /**
     * Unlike styleButtonInHighlightedState, there is no sequence check and no blue variant. The
     * background always fades to the learn-status drawable and the text is always white, while the
     * icon rules are the same.
     */
    protected void styleButtonInHighlightedStateAnimated(FrameLayout llWatchOrListen,
                                                         TextView ttvWatchOrListen,
                                                         int learnStatus,
                                                         boolean showCheckMark,
                                                         boolean hadBeenLearnedBefore,
                                                         boolean watch) {
        animateBackgroundChange(llWatchOrListen, StylesUtil.drawableForLearnStatus(this, learnStatus));
        ttvWatchOrListen.setTextColor(ContextCompat.getColor(this, android.R.color.white));
        if (hadBeenLearnedBefore && watch) {
            int icon = 0;
            if (!showCheckMark) {
                icon = watch ? R.drawable.ic_play_small : 0;
            } else {
                icon = R.drawable.checkmark_white;
            }
            ttvWatchOrListen.setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0);
        } else {
            ttvWatchOrListen.setCompoundDrawablesWithIntrinsicBounds(!showCheckMark ? 0 : R.drawable.checkmark_white, 0, 0, 0);
        }
    }

    /**
     * Same branching as styleButtonInActiveState; only the background changes through
     * animateBackgroundChange instead of being set at once.
     */
    protected void styleButtonInActiveStateAnimated(FrameLayout llLearn, TextView ttvLearn,
                                                    int learnStatus,
                                                    boolean withCheckmark,
                                                    boolean hadBeenLearnedBefore) {
        if (hadBeenLearnedBefore) {
            if (2 == learnStatus) {
                animateBackgroundChange(llLearn, ContextCompat.getDrawable(this, R.drawable.selector_light_orange));
            } else {
                animateBackgroundChange(llLearn, ContextCompat.getDrawable(this, R.drawable.selector_light_green));
            }
        } else {
            animateBackgroundChange(llLearn, ContextCompat.getDrawable(this, R.drawable.selector_white_grey_border));
        }

        ttvLearn.setTextColor(StylesUtil.colorForLearnStatus(this, learnStatus));
        ttvLearn.setCompoundDrawablesWithIntrinsicBounds(withCheckmark ? StylesUtil.watchCheckMarkResForLearnStatus(learnStatus) : 0, 0, 0, 0);
    }

    /**
     * Cross-fades from the current background to the given drawable over 700 ms. Each call wraps
     * whatever background is present, so a view animated twice ends with a transition whose first
     * layer is the earlier transition.
     */
    protected void animateBackgroundChange(View v, Drawable drawable) {
        Drawable[] drawables = new Drawable[2];
        drawables[0] = v.getBackground();
        drawables[1] = drawable;
        TransitionDrawable transitionDrawable = new TransitionDrawable(drawables);
        // With cross-fade on, the old layer fades out while the new one fades in, instead of the
        // new layer being drawn over a still-visible old one.
        transitionDrawable.setCrossFadeEnabled(true);
        v.setBackground(transitionDrawable);
        transitionDrawable.startTransition(700);
    }

    /**
     * Grey selector, grey text and a lock icon.
     */
    protected void styleQuizInLockedState(FrameLayout llLearn, TextView ttvLearn,
                                          boolean hadBeenLearnedBefore) {
        llLearn.setBackground(ContextCompat.getDrawable(this, R.drawable.selector_grey));
        ttvLearn.setTextColor(ContextCompat.getColor(this, R.color.color_grey_8b8b8b));
        ttvLearn.setCompoundDrawablesWithIntrinsicBounds(R.drawable.lock_old, 0, 0, 0);
    }

    /**
     * Non-static, so it can call the enclosing activity's reactOnInternetConnection; an instance
     * must be created from an activity instance. Every broadcast it receives triggers that call,
     * whatever the action or the connection state.
     */
    public final class InternetConnectivityBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            Timber.d("onReceive() called with: context = [" + context + "], intent = [" + intent.getAction() + "]");
            reactOnInternetConnection();
        }
    }
}
