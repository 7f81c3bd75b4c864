/*
 * Keeps an AppComponent in a public field, null until assigned.
 */
package app.di;

@SuppressWarnings("ALL")
public final class HolderB1 {

    public AppComponent component;

    // The argument is ignored.
    public HolderB1(int unused) {
        this();
    }

    private HolderB1() {
    }
}
