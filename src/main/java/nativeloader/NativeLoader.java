package nativeloader;

/**
 * Loads native libraries through a {@link LoadDelegate} that the application installs
 * with {@link #setDelegate} before the first call to {@link #loadLibrary}.
 */
public final class NativeLoader {
  /**
   * Read under the class lock in loadLibrary and setDelegate; writing it directly bypasses the
   * one-delegate rule those methods keep.
   */
  public static LoadDelegate delegate;

  /**
   * Installs the delegate unless one is already set; an existing delegate is kept.
   */
  public static void setDelegate(LoadDelegate newDelegate) {
    // The outer check only skips the inner block once a delegate exists, so a second call with a
    // delegate set returns quietly instead of throwing.
    synchronized (NativeLoader.class) {
      if (!isInitialized()) {
        synchronized (NativeLoader.class) {
          if (delegate != null) {
            throw new IllegalStateException("Cannot re-initialize NativeLoader.");
          }
          delegate = newDelegate;
        }
      }
    }
  }

  /**
   * Loads a library by name.
   *
   * @param libName The name of the library to load.
   * @throws IllegalStateException If no delegate has been set.
   */
  public static void loadLibrary(String libName) {
    // The delegate is copied under the lock and called outside it, so a slow library load never
    // holds the class lock.
    LoadDelegate loadDelegate;
    synchronized (NativeLoader.class) {
      loadDelegate = delegate;
      if (loadDelegate == null) {
        throw new IllegalStateException(
            "NativeLoader has not been initialized.  "
                + "To use standard native library loading, call "
                + "NativeLoader.init(new SystemDelegate()).");
      }
    }

    loadDelegate.loadLibrary(libName);
  }

  private static boolean isInitialized() {
    synchronized (NativeLoader.class) {
      return delegate != null;
    }
  }

  private NativeLoader() {}
}
