/*
 * Calls the thanks fragment offers its presenter: localized text and the powered-by container's
 * visibility.
 */
package survey.thanks;

import androidx.fragment.app.Fragment;

import base.ExamplePagerAdapter;

public interface ThanksView extends ExamplePagerAdapter<Fragment> {

    String getLocalizedString(int resId);

    void showPoweredByContainer();

    void hidePoweredByContainer();
}
