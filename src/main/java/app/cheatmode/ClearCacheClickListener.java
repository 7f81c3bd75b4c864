/*
 * Deletes depth first, children before their folder, because a folder can only be deleted once it
 * is empty. The cache folder itself stays, since only the first call passes self as false.
 */
package app.cheatmode;

import android.view.View;

import java.io.File;

/**
 * Debug settings button: deletes the files in the app's cache folder (recorded audio, downloads).
 */
public final class ClearCacheClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        delete(v.getContext().getCacheDir(), false);
    }

    private static void delete(File file, boolean self) {
        // listFiles gives null for a plain file or an unreadable folder, which ends the recursion
        // there.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) delete(child, true);
        }
        if (self) file.delete();
    }
}
