/*
 * Accepts a file only when it is a regular file whose type, as FileTypes derives it from the
 * absolute path, is "cache" in any letter case.
 */
package app.memory;

import app.support.FileTypes;

import java.io.File;

public final class CacheDirCheck extends FileCheck {

    public CacheDirCheck(File file) {
        super(file);
    }

    @Override 
    public final boolean check(File file) {
        return file.isFile() && FileTypes.getFileType(file.getAbsolutePath()).equalsIgnoreCase("cache");
    }
}
