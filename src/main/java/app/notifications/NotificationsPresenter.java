/*
 * Declares the presenter operations for a NotificationsView: attaching and detaching the view,
 * reading counts, refreshing, toggling notifications and showing a message.
 */
package app.notifications;

import app.base.DataView;

public interface NotificationsPresenter {
    void attachView(NotificationsView view);

    void detachView();

    int getMaxCount();

    int getSelectedCount();

    void refresh();

    void setNotificationsEnabled(boolean enabled);

    void showMessage(int value, int otherValue, String text);
}
