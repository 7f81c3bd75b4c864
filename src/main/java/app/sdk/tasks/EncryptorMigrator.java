/*
 * Deletes obsolete files under the storage root directory, then writes false to the
 * "ib_first_run_after_updating_encryptor" setting. Nothing happens unless the static context is
 * set. The flag is written only when a second context lookup and the settings editor are both
 * non-null, so the files can be deleted while the flag stays unchanged.
 */
package app.sdk.tasks;

import android.content.Context;
import android.content.SharedPreferences;

import app.support.FileTypes;
import app.support.FileUtils;

import com.instabug.library.d_2;
import com.instabug.library.h_2;

import java.io.File;
import java.util.List;

import settings.SettingsStore;

import storage.FileStorage;

public final class EncryptorMigrator implements Runnable {
    public final h_2 sdk;

    public EncryptorMigrator(h_2 sdk) {
        this.sdk = sdk;
    }

    @Override
    public final void run() {
        h_2 sdk = this.sdk;
        // The getClass call throws NullPointerException for a null sdk before any file is touched.
        sdk.getClass();
        Context context = d_2.c;
        if (context != null) {
            File rootDir = FileStorage.getRootDirectory(context);
            List<File> files = FileUtils.listFiles(rootDir);
            for (File file : files) {
                String path = file.getPath();
                if (FileTypes.isObsoleteFile(path)) {
                    // The result of delete is ignored, so a file that cannot be removed stays
                    // without any error or log.
                    file.delete();
                }
            }
            Context context2 = androidx.fragment.app.a_2.d();
            if (context2 != null) {
                SettingsStore store = SettingsStore.getInstance();
                SharedPreferences.Editor editor = store.editor;
                if (editor != null) {
                    editor.putBoolean("ib_first_run_after_updating_encryptor", false);
                    SharedPreferences.Editor editor2 = store.editor;
                    // apply commits the edit in memory and writes it to disk asynchronously, so
                    // the flag is visible to readers right away.
                    editor2.apply();
                }
            }
        }
    }
}
