/*
 * Declares a single source of name strings, implemented here by CachedKeyProvider.
 */
package app.keys;

import java.util.List;

public interface KeyProvider {

    List<String> getNames();
}
