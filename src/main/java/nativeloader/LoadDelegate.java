package nativeloader;

/**
 * Strategy used by {@link NativeLoader} to load a native library.
 */
public interface LoadDelegate {
  /**
   * Load a native library.
   *
   * @param library The name of the native library to load.
   * @return Whether the library was loaded.
   */
  boolean loadLibrary(String library);
}
