/*
 * Observer task that returns Boolean true when SurveysStorage.getSurveyById gives a non-null
 * result for the stored id, and false otherwise.
 */
package surveys;

import tasks.Observer;

public final class HasSurveyTask implements Observer {

    public final long surveyId;

    @Override
    public final Object run() {
        return Boolean.valueOf(SurveysStorage.getSurveyById(surveyId) != null);
    }

    public HasSurveyTask(long surveyId) {
        this.surveyId = surveyId;
    }
}
