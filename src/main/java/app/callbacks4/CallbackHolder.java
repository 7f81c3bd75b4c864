/*
 * Final class holding one public static instance field and nothing else.
 */
package app.callbacks4;

public final class CallbackHolder {
    public static CallbackHolder instance;
}
