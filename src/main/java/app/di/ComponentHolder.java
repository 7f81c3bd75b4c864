/*
 * Holds an application component in a mutable field that stays null until assigned; the
 * constructor ignores its int argument.
 */
package app.di;

/**
 * Carries the application component to the code that builds a screen's objects by hand.
 */
public final class ComponentHolder {
    public AppComponent appComponent;

    public ComponentHolder(int unused) {
    }
}
