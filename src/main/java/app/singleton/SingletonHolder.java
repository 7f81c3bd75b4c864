/*
 * Creates a single instance lazily on the first getInstance call; callers can also read or replace
 * the public static field directly.
 */
package app.singleton;

public final class SingletonHolder {
    public static SingletonHolder instance;

    private SingletonHolder() {}

    public static SingletonHolder getInstance() {
        if (instance == null) {
            instance = new SingletonHolder();
        }
        return instance;
    }
}
