/*
 * Presenter that places the survey fragment in the view's container and, when a survey is handled,
 * updates its reshow state, saves it, records the run time and starts a background surveys task.
 * The view is read through a WeakReference from the base class, so every access rechecks for null
 * and returns quietly once the view is gone.
 */
package surveyactivity;

import androidx.fragment.app.FragmentActivity;
import android.content.SharedPreferences;


import com.instabug.library.util.TimeUtils;
import com.instabug.survey.models.Survey;
import com.instabug.survey.ui.g_2;

import helpers.SurveyFragmentHelper;

import manager.SurveysManager;
import manager.SurveysManagerTask;

import settings.SurveyPreferences;
import settings.SurveySettings;

import storage.Preferences;

import tasks.TaskExecutor;

import threading.BackgroundExecutor;

import surveys.SaveSurveyTask;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.List;

import presenter.BasePresenter;

public final class SurveyPresenter extends BasePresenter {
    /**
     * Last fragment passed to showSurveyFragment; it is stored even when the view has already
     * gone.
     */
    public g_2 surveyFragment;

    public SurveyPresenter(SurveyView view) {
        super(view);
    }

    public final void showSurveyFragment(final g_2 surveyFragment,
                            final boolean tabletLayout) {
        this.surveyFragment = surveyFragment;
        // The inherited view field must hold a WeakReference, or this cast throws
        // ClassCastException.
        Reference viewReference = (WeakReference) view;
        if (viewReference == null) {
            return;
        }
        SurveyView surveyView = (SurveyView) viewReference.get();
        if (surveyView == null || surveyView.getContainer() == null) {
            return;
        }

        FragmentActivity fm = surveyView.getContainer();
        if (fm != null) {
            int fragmentContainer = SurveyFragmentHelper.getContainerId(fm, surveyFragment);
            // The helper picks the container id for this activity and fragment; a tablet layout
            // shows that container and any other layout hides it.
            if (tabletLayout) {
                surveyView.showSurveyContainer(fragmentContainer);
            } else {
                surveyView.hideSurveyContainer(fragmentContainer);
            }
        }
    }

    public final void handleSurvey(Survey survey) {

        if (survey != null) {
            survey.f0();
            if (survey.M()) {
                int surveySessionCount = survey.u();
                int settingsValue = SurveySettings.value;
                int reshowSessionCount;
                // Without preferences the threshold is -1, so any count of zero or more passes;
                // with preferences but no stored value it defaults to 4, so a count of 5 passes
                // and 3 does not.
                if (SurveyPreferences.getInstance() == null) {
                    reshowSessionCount = -1;
                } else {
                    Preferences preferences = SurveyPreferences.getInstance().preferences;
                    reshowSessionCount = preferences != null ? preferences.getInt("survey_reshow_after_session_count", 4) : 4;
                }
                if (surveySessionCount >= reshowSessionCount) {
                    // When S() is false, a nonzero count sets o0(false) instead, and a count of
                    // zero leaves it unchanged.
                    if (survey.S()) {
                        survey.o0(true);
                        survey.X();
                    } else if (survey.u() != 0) {
                        survey.o0(false);
                    }
                }
            }
            // Scans for the first unanswered question; the result is not used
            if (survey.F() != 0 && survey.F() != 1) {
                List<com.instabug.survey.models.b_2> pendingQuestions = survey.q();
                for (int i = 0; i < pendingQuestions.size(); i++) {
                    String answer = pendingQuestions.get(i).c();
                    if (answer == null || answer.equals("")) {
                        break;
                    }
                }
            }
            // Settings are updated and the save queued whatever the outcome of the checks above.
            SurveySettings.update();
            TaskExecutor.getInstance().executeTask(new SaveSurveyTask(survey));
            // set this survey run time to preferences
            if (SurveyPreferences.getInstance() != null) {
                SurveyPreferences surveyPreferences = SurveyPreferences.getInstance();
                long currentTimeMillis = TimeUtils.currentTimeMillis();
                SharedPreferences.Editor editor = surveyPreferences.editor;
                // A null editor skips storing the time without error.
                if (editor != null) {
                    editor.putLong("last_survey_time", currentTimeMillis);
                    surveyPreferences.editor.apply();
                }
            }
            // The surveys manager task runs under the SURVEYS tag and the close button is hidden
            // only while the view and its container still exist.
            if (((WeakReference) view).get() != null) {
                SurveyView surveyView = (SurveyView) ((WeakReference) view).get();
                if (surveyView != null && surveyView.getContainer() != null) {
                    SurveysManager.getInstance();
                    BackgroundExecutor.execute(new SurveysManagerTask(), "SURVEYS");
                    surveyView.setCloseButtonVisible(false);
                }
            }
        }
    }
}
