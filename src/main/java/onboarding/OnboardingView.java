/*
 * Contract the onboarding screen fulfils for its presenter: paging forward, back and to the start,
 * dismissal, localized strings, and setting the page list.
 */
package onboarding;


import androidx.appcompat.app.AppCompatActivity;
import java.util.List;

import ui.toolbar.Container;

public interface OnboardingView extends Container<AppCompatActivity> {
    String getLocalizedString(int i);

    void showFirstPage();

    void showNextPage();

    void dismiss();

    void showPreviousPage();

    void setEvents(List<OnboardingPageFragment> list);
}
