/*
 * Holds one lazily created TouchStateHolder, built on the first getInstance call and reused
 * afterwards; it stores no data.
 */
package instabug.interceptors;

public final class TouchStateHolder {
    public static TouchStateHolder instance;

    private TouchStateHolder() {
    }

    public static TouchStateHolder getInstance() {
        if (instance == null) {
            instance = new TouchStateHolder();
        }
        return instance;
    }
}
