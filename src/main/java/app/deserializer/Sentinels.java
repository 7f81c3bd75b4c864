/*
 * Holds one shared marker object that is told apart from other values only by identity.
 */
package app.deserializer;

public abstract class Sentinels
{
    public static final Object SENTINEL = new Object();
}
