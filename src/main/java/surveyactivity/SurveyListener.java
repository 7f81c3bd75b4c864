/*
 * Callbacks for a survey being shown, dismissed, or changing page.
 */
package surveyactivity;

import com.instabug.survey.models.Survey;

public interface SurveyListener {

    void onSurveyShown(Survey survey);

    void onSurveyDismissed(Survey survey);

    void onSurveyPageChanged(int page);
}
