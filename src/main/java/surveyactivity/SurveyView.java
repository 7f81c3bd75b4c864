/*
 * View contract the presenter drives: show or hide a fragment container by id, and toggle loading
 * and close visibility.
 */
package surveyactivity;


import androidx.appcompat.app.AppCompatActivity;
import ui.toolbar.Container;

public interface SurveyView extends Container<AppCompatActivity> {

    void showSurveyContainer(int containerId);

    void hideSurveyContainer(int containerId);

    void setLoadingVisible(boolean visible);

    void setCloseButtonVisible(boolean isVisible);

}
