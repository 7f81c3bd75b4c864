/*
 * Holds a key and a created time as primitive longs. The only constructor needs both values, so
 * this type has no no-argument form and neither field can be null.
 */
package com.galvenor.fluentu.db.room;

/**
 * Row of the Room table fspeechaudio: one downloaded speech audio file, keyed by its numeric id
 * (the file name without ".mp3"); created is the time it was last used, in milliseconds.
 */
public class FUSpeechAudio {
    private long pk;
    private long created;

    public FUSpeechAudio(long pk, long created) {
        this.pk = pk;
        this.created = created;
    }

    public long getPk() {
        return pk;
    }

    public void setPk(long pk) {
        this.pk = pk;
    }

    public long getCreated() {
        return created;
    }

    public void setCreated(long created) {
        this.created = created;
    }
}
