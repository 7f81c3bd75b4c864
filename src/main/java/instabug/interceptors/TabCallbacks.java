/*
 * Declares an empty interface with no methods or constants.
 */
package instabug.interceptors;

public interface TabCallbacks {}
