/*
 * Filters directory listings to names that start with a fixed prefix and end in ".txt", with both
 * checks case-sensitive.
 */
package app.support;

import java.io.File;
import java.io.FilenameFilter;

public final class PrefixFileFilter implements FilenameFilter {
    public final String prefix;

    @Override
    public boolean accept(File dir, String name) {
        return name.startsWith(this.prefix) && name.endsWith(".txt");
    }

    public PrefixFileFilter(String prefix) {
        this.prefix = prefix;
    }
}
