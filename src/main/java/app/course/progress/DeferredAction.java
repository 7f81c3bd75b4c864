package app.course.progress;

import android.widget.ImageView;
import android.widget.ScrollView;

import app.callbacks.DispatchRunnable;
import androidx.core.content.ContextCompat;
import contact.ContactInfoLoader;
import contact.ContactInfoTask;
import features.FeatureSettings;
import app.learn.LearnCaptionFragment;
import logging.AppLogger;
import prefs.PreferencesHolder;
import reports.ReportSession;
import storage.PreferenceStore;
import threading.UiThread;
import user.UserInfo;
import app.learn.wordcard.WordCardFragment;

import com.galvenor.fluentu.ui.content_complete.ContentCompleteActivity;
import com.galvenor.fluentu.ui.custom.ExpandableTextView;
import com.galvenor.fluentu.ui.inbetween_flow.InbetweenContentActivity;
import com.galvenor.fluentu.ui.learn.swq.SCQuestionFragment;
import com.galvenor.fluentu.ui.learn.swq.SWQuestionFragment;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.instabug.library.Feature;
import com.instabug.library.model.State;
import com.pierfrancescosoffritti.androidyoutubeplayer.player.YouTubePlayerBridge;
import com.pierfrancescosoffritti.androidyoutubeplayer.player.listeners.YouTubePlayerListener;

/**
 * Runs one of several deferred actions on its target, chosen by kind.
 */
public final class DeferredAction implements Runnable {
    
    /**
     * Kinds 0 to 10 pick the action. Any other value treats the target as a YouTube player bridge.
     */
    public final int kind;
    public final Object target;

    public DeferredAction(Object object, int n) {
        this.kind = n;
        this.target = object;
    }

    @Override
    public final void run() {
        int n = this.kind;
        // Stays empty when no preference store is available.
        String enteredName = "";
        switch (n) {
            default: {
                for (YouTubePlayerListener listener : ((YouTubePlayerBridge)this.target).a.getListeners()) {
                    listener.onApiChange();
                }
                return;
            }
            case 10: {
                ContactInfoLoader loader = (ContactInfoLoader)this.target;
                String email = loader.email = UserInfo.getEnteredEmail();
                if (androidx.fragment.app.a_2.d() != null) {
                    PreferenceStore preferences = PreferencesHolder.getInstance().preferences;
                    if (preferences != null) {
                        enteredName = preferences.getString("entered_name", "");
                    }
                }
                UiThread.post(new ContactInfoTask(loader, email, enteredName));
                return;
            }
            case 9: {
                com.instabug.bug.view.reporting.a_2 reportingView = (com.instabug.bug.view.reporting.a_2)this.target;
                int flag = com.instabug.bug.view.reporting.a_2.W;
                String email = UserInfo.getEnteredEmail();
                String identifier = null;
                // When the entered email is blank, the identified email is used only if the
                // custom-email feature is disabled.
                if (email == null || email.trim().equals("")) {
                    if (FeatureSettings.getFeatureState(Feature.CRASHES_CUSTOM_IDENTIFIED_EMAIL) == Feature.State.DISABLED) {
                        email = UserInfo.getIdentifiedEmail();
                    } else {
                        email = null;
                    }
                }
                // Nothing is posted when there is no current report.
                if (ReportSession.getInstance().currentReport != null) {
                    State state = ReportSession.getInstance().currentReport.state;
                    String stateEmail;
                    if (state != null) {
                        stateEmail = state.Q();
                    } else {
                        stateEmail = null;
                    }
                    // An email stored on the report state wins over the entered or identified
                    // email.
                    if (stateEmail != null && !stateEmail.isEmpty()) {
                        identifier = stateEmail;
                    } else if (email != null && !email.isEmpty()) {
                        identifier = email;
                    }
                    if (identifier != null) {
                        UiThread.post(new DispatchRunnable(8, reportingView, identifier));
                    }
                }
                return;
            }
            case 8: {
                DashMediaSource dashMediaSource = (DashMediaSource)this.target;
                int flag = DashMediaSource.g0;
                dashMediaSource.B();
                return;
            }
            case 7: {
                app.game.plan.WordCardFragment planCardFragment = (app.game.plan.WordCardFragment)this.target;
                planCardFragment.autoTipShown = false;
                planCardFragment.hideKeyboard();
                return;
            }
            case 6: {
                WordCardFragment wordCardFragment = (WordCardFragment)this.target;
                // The margin is the header height, plus the extra-info height when that view is
                // visible (0 means VISIBLE). For example, 120 plus 40 gives 160.
                wordCardFragment.topMargin = wordCardFragment.binding.headerContainer.getHeight();
                if (wordCardFragment.binding.extraInfo.getVisibility() == 0) {
                    int topMargin = wordCardFragment.topMargin;
                    wordCardFragment.topMargin = wordCardFragment.binding.extraInfo.getHeight() + topMargin;
                }
                wordCardFragment.exampleAdapter.updateItemHeight(wordCardFragment.binding.examplesList, wordCardFragment.topMargin);
                return;
            }
            case 5: {
                SWQuestionFragment sWQuestionFragment = (SWQuestionFragment)this.target;
                sWQuestionFragment.getPresenter().startRecognition();
                return;
            }
            case 4: {
                SCQuestionFragment fragment = (SCQuestionFragment)this.target;
                SCQuestionFragment.Companion companion = SCQuestionFragment.Companion;
                // 4 is INVISIBLE, which keeps the layout space. 8 is GONE, which frees it.
                fragment.binding.answerOptions.setVisibility(4);
                fragment.binding.micButton.setVisibility(4);
                fragment.binding.hintLabel.setVisibility(8);
                fragment.binding.feedbackText.setText(fragment.getString(2131886710));
                fragment.binding.feedbackContainer.setVisibility(0);
                fragment.binding.feedbackText.setTextColor(ContextCompat.getColor(fragment.getContext(), 2131099782));
                fragment.binding.micButton.setEnabled(false);
                fragment.binding.skipButton.setVisibility(8);
                // The answer is marked before it is submitted.
                fragment.getPresenter().markAnswer(1, true);
                AppLogger.log("StreamingRecognizeResponse handleAnswer showRightAnswer");
                fragment.getPresenter().submitAnswer(1, true);
                return;
            }
            case 3: {
                ((ScrollView)((LearnCaptionFragment)this.target).binding.scrollContainer).fullScroll(130);
                return;
            }
            case 2: {
                InbetweenContentActivity inbetweenContentActivity = (InbetweenContentActivity)this.target;
                    inbetweenContentActivity.dismissTipDialog();
                return;
            }
            case 1: {
                ExpandableTextView expandableTextView = (ExpandableTextView)this.target;
                int state = ExpandableTextView.INITIAL_STATE;
                expandableTextView.trimTruncatedText();
                return;
            }
            // Kind 0 falls through to the completion-image code after the switch.
            case 0: 
        }
        // Kind 0 swaps the image and calls showCompleteMessage with false. DeferredTask kind 0
        // passes true.
        ContentCompleteActivity contentCompleteActivity = (ContentCompleteActivity)this.target;
        ImageView image = contentCompleteActivity.binding.statusIcon;
        image.setImageDrawable(ContextCompat.getDrawable(contentCompleteActivity, 2131231224));
        contentCompleteActivity.showCompleteMessage(false);
    }
}
