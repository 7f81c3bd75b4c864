package nativeloader;

/**
 * Perform a simple load using System.loadLibrary().
 */
public final class SystemLoadDelegate implements LoadDelegate {
  @Override
  public final boolean loadLibrary(String library) {
    // Any failure surfaces as an exception from System.loadLibrary, so this never returns false.
    System.loadLibrary(library);
    return true;
  }
}
