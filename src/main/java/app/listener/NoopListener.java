/*
 * Implements Listener while declaring no members of its own.
 */
package app.listener;

public final class NoopListener implements Listener {}
