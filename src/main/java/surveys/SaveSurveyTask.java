/*
 * Runnable that passes its single Survey to SurveysStorage.saveSurvey when run.
 */
package surveys;

import com.instabug.survey.models.Survey;

public final class SaveSurveyTask implements Runnable {

    public final Survey survey;

    public SaveSurveyTask(Survey survey) {
        this.survey = survey;
    }

    @Override
    public final void run() {
        SurveysStorage.saveSurvey(survey);
    }
}
