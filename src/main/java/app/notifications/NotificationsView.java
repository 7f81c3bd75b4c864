package app.notifications;

/**
 * Declares what a presenter can do to the screen: set the push state or show a toast.
 */
public interface NotificationsView {
    void setPushEnabled(boolean enabled);

    void showToast(String message);
}
