/*
 * Holds a sync reply bound from JSON keys of the same names: a success flag, a date and lists of
 * file names to add and remove, empty unless the reply fills them.
 */
package app.sync.archive;

import java.util.ArrayList;
import java.util.List;

import json.JsonField;

public final class SyncResponse {
    @JsonField("success")
    public boolean success;
    @JsonField("date")
    public long date;
    @JsonField("addFiles")
    public List<String> addFiles = new ArrayList<>();
    @JsonField("removeFiles")
    public List<String> removeFiles = new ArrayList<>();
}
