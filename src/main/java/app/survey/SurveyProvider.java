/*
 * Supplies a Survey2 together with a long timestamp.
 */
package app.survey;

import com.instabug.survey.common.models.Survey2;

public interface SurveyProvider {
    Survey2 getSurvey();

    long getTimestamp();
}
