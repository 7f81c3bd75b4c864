/*
 * Holds an AppComponent in a public field that starts as null.
 */
package app.di;

@SuppressWarnings("ALL")
public final class HolderF1 {

    public AppComponent component;

    // The argument is ignored.
    public HolderF1(int unused) {
        this();
    }

    private HolderF1() {
    }
}
