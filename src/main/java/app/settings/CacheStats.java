/*
 * Parameterless accessors, so each implementation decides how its three figures are computed.
 */
package app.settings;

/**
 * Sizes SettingsListLoader reads to build the cache rows: bytes already downloaded, bytes still
 * pending, and the number of available items.
 */
public interface CacheStats {
    long getDownloadedSize();

    long getPendingSize();

    long getItemCount();
}
