/*
 * Only wraps the editor it is given; edits made through the field stay pending until a caller
 * commits or applies them.
 */
package jp;

import android.content.SharedPreferences;

/**
 * Holds one open preferences editor until it is committed. Written from its callers in
 * app.callbacks3.ErrorHandler, which open it on AppPreferences' shared preferences and commit it.
 */
public final class ListenerRegistry {
    public final SharedPreferences.Editor editor;

    public ListenerRegistry(SharedPreferences.Editor editor) {
        this.editor = editor;
    }
}
