/*
 * Stores an AppComponent in a public field, initially null.
 */
package app.di;

@SuppressWarnings("ALL")
public final class HolderP0 {

    public AppComponent component;

    // The argument is ignored.
    public HolderP0(int unused) {
        this();
    }

    private HolderP0() {
    }
}
