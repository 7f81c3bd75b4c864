/*
 * Holds the keyboard-visible flag that KeyboardVisibilityListener updates, along with an optional
 * listener.
 */
package app.util;

public final class KeyboardStateHolder {
    public boolean keyboardVisible = false;
    public KeyboardListener listener;

    public interface KeyboardListener {
    }
}
