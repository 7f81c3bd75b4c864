/*
 * Runnable whose run method does nothing when invoked.
 */
package app.chat2;

public final class NoOpRunnable implements Runnable {
    @Override
    public final void run() {}
}
