/*
 * Observer task that returns SurveysStorage.getSurveyById's result for the survey id given at
 * construction.
 */
package surveys;

import tasks.Observer;

public final class GetSurveyTask implements Observer {

    public final long surveyId;

    @Override
    public final Object run() {
        return SurveysStorage.getSurveyById(surveyId);
    }

    public GetSurveyTask(long surveyId) {
        this.surveyId = surveyId;
    }
}
