/*
 * Contract for a single cleanup pass, run through clean() with no arguments and no result.
 */
package crash;

public interface CrashStateCleaner {
    void clean();
}
