package surveyactivity;

import androidx.appcompat.app.d_2;

import ui.toolbar.Container;

/**
 * Survey screen view that toggles containers by id, the loading state and the close button.
 */
public interface SurveyView extends Container<d_2> {

    void showSurveyContainer(int containerId);

    void hideSurveyContainer(int containerId);

    void setLoadingVisible(boolean visible);

    void setCloseButtonVisible(boolean isVisible);

}
