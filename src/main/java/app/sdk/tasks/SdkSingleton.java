/*
 * Holds one eagerly created instance in a public, reassignable static field.
 */
package app.sdk.tasks;

public final class SdkSingleton {
    public static SdkSingleton instance = new SdkSingleton();

    public static final class Guard {
    }

    private SdkSingleton() {
    }
}
