package app.callbacks;

/**
 * The only purpose of this class is to hold LOCK object
 */
public final class SharedLock {
    /**
     * Callers synchronize on this single shared object; an instance of the class carries no state.
     */
    public static final Object LOCK = new Object();

    @Deprecated
    public SharedLock() {}
}
