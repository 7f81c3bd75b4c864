/*
 * Implements the crash-state store on the local file system. Crash files are found in the parent
 * of the app's files directory, text is read line by line, and State objects are stored with Java
 * serialization. Every method catches its own exceptions, logs them and signals failure through
 * null, false or a silent return instead of throwing. writeState may move an existing file aside
 * under a backup suffix and removes that backup once the new object is written. saveState is the
 * same write without a backup.
 */
package crash;

import android.content.Context;

import com.instabug.library.d_2;
import com.instabug.library.model.State;

import app.support.AppLog;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;

public final class FileCrashStateStore implements CrashStateStore {
    @Override
    public final synchronized ArrayList listCrashFiles() {
        ArrayList arrayList = new ArrayList();
        Context context = d_2.c;
        if (context != null) {
            // Crash files sit one level above getFilesDir(), alongside that directory rather than
            // inside it.
            File parentFile = context.getFilesDir().getParentFile();
            CalleVanStateFilter calleVanStateFilter = new CalleVanStateFilter();
            if (parentFile != null) {
                File[] files = parentFile.listFiles(calleVanStateFilter);
                if (files != null) {
                    arrayList.addAll(Arrays.asList(files));
                }
            }
        }
        return arrayList;
    }

    @Override
    public final void deleteRecursively(String path) {
        if (path != null) {
            try {
                File file = new File(path);
                if (file.exists()) {
                    // Children are deleted depth first, because File.delete() does not remove a
                    // directory that still has entries.
                    if (file.isDirectory()) {
                        File[] listFiles = file.listFiles();
                        if (listFiles != null) {
                            int length = listFiles.length;
                            int i = 0;
                            while (i < length) {
                                deleteRecursively(listFiles[i].getAbsolutePath());
                                i++;
                            }
                        }
                    }
                    file.delete();
                }
            } catch (Exception e) {
                AppLog.warn(e.toString());
            }
        }
    }

    @Override
    public final String readFile(String path) {
        FileInputStream fileInputStream = null;
        BufferedReader bufferedReader = null;
        try {
            fileInputStream = new FileInputStream(path);
            // Decodes with the platform default charset. Each line, including the last, gets a
            // trailing newline, so a file holding "a\nb" comes back as "a\nb\n".
            bufferedReader = new BufferedReader(new InputStreamReader(fileInputStream, Charset.defaultCharset()));
            StringBuilder sb = new StringBuilder();
            while (true) {
                String readLine = bufferedReader.readLine();
                if (readLine == null) {
                    break;
                }
                sb.append(readLine);
                sb.append("\n");
            }
            return sb.toString();
        } catch (Exception e) {
            AppLog.warn(e.toString());
            // Any failure, including a missing file, returns null rather than partial text.
            return null;
        } finally {
            try {
                if (fileInputStream != null) {
                    fileInputStream.close();
                }
                if (bufferedReader != null) {
                    bufferedReader.close();
                }
            } catch (Exception e) {
                AppLog.warn(e.toString());
            }
        }
    }

    @Override
    public final boolean writeState(State state, String path, String backupSuffix) {
        FileOutputStream fileOutputStream = null;
        ObjectOutputStream objectOutputStream = null;
        try {
            File file = new File(path);
            // With a suffix, an existing file is first renamed to path plus suffix, so the old
            // state is still on disk if the write fails.
            if (file.exists() && backupSuffix != null) {
                file.renameTo(new File(path + backupSuffix));
            }
            File file2 = new File(path);
            // Returns false without writing when the parent directory is missing, because no
            // directories are created here.
            if (file2.getParentFile() == null || !file2.getParentFile().exists()) {
                return false;
            }
            fileOutputStream = new FileOutputStream(path);
            objectOutputStream = new ObjectOutputStream(fileOutputStream);
            objectOutputStream.writeObject(state);
            // The backup is removed only after writeObject has succeeded.
            if (backupSuffix != null) {
                new File(path + backupSuffix).delete();
            }
            return true;
        } catch (Exception e) {
            AppLog.error(e.toString());
            return false;
        } finally {
            try {
                if (fileOutputStream != null) {
                    fileOutputStream.close();
                }
                if (objectOutputStream != null) {
                    objectOutputStream.close();
                }
            } catch (Exception e) {
                AppLog.warn(e.toString());
            }
        }
    }

    @Override
    public final Object readState(String path) {
        FileInputStream fileInputStream = null;
        ObjectInputStream objectInputStream = null;
        try {
            // A missing file yields null without logging. Read and class errors are logged and
            // also yield null, so callers cannot tell these cases apart.
            if (!new File(path).exists()) {
                return null;
            }
            fileInputStream = new FileInputStream(path);
            objectInputStream = new ObjectInputStream(fileInputStream);
            // Returns the deserialized object as a plain Object, which callers cast to the type
            // they expect.
            return objectInputStream.readObject();
        } catch (Exception e) {
            AppLog.warn(e.toString());
            return null;
        } finally {
            try {
                if (fileInputStream != null) {
                    fileInputStream.close();
                }
                if (objectInputStream != null) {
                    objectInputStream.close();
                }
            } catch (Exception e) {
                AppLog.warn(e.toString());
            }
        }
    }

    @Override
    public final void saveState(String path, State state) {
        // Writes without a backup, so an existing file is overwritten in place.
        writeState(state, path, null);
    }
}
