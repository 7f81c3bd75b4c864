/*
 * Shares one marker instance through a volatile static field.
 */
package app.sentinel;

public final class SentinelHolder {
    private SentinelHolder() {}

    public static final class Sentinel { private Sentinel() {} }

    public static volatile Sentinel sentinel = new Sentinel();
}
