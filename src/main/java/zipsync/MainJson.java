/*
 * Plain holder of two public path lists with no behaviour; both fields stay null until something
 * assigns them.
 */
package zipsync;

import java.util.List;

/**
 * Contents of main.json inside a sync zip: the files the archive adds and the files to remove.
 */
public class MainJson {
    public List<String> addedFiles;
    public List<String> removedFiles;
}
