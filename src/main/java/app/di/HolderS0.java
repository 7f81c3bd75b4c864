/*
 * Wraps a single public AppComponent field, null until assigned.
 */
package app.di;

@SuppressWarnings("ALL")
public final class HolderS0 {

    public AppComponent component;

    // The argument is ignored.
    public HolderS0(int unused) {
        this();
    }

    private HolderS0() {
    }
}
