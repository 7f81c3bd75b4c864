/*
 * Runnable that hands its stored survey to the shared task executor as a save task.
 */
package surveyactivity;

import com.instabug.survey.models.Survey;

import surveys.SaveSurveyTask;

import tasks.TaskExecutor;

public final class SurveyPostRunnable implements Runnable{
    public final Survey survey;

    @Override
    public final void run() {
        Survey survey = this.survey;
        // A new SaveSurveyTask is built on every run, so running this twice queues two saves.
        TaskExecutor.getInstance().executeTask(new SaveSurveyTask(survey));
    }


    public SurveyPostRunnable(Survey survey) {
        this.survey = survey;
    }
}
