/*
 * Operations the home menu presenter offers its view, on top of attaching and detaching, which
 * come from DataView.
 */
package app.ui.home;

import app.base.DataView;

public interface MenuPresenterContract
        extends DataView<MenuView> {

    void trackAppear();

    void trackUserProfile();

    void loadCurrentUser();

    void loadContent();

    boolean isRecommendingContent();

    void checkConnectionAndLoad();

    void syncRecombee();

}
