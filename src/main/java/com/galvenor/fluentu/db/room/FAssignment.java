/*
 * Mutable holder with no constructor beyond the default one. Because pk, due and dateAdded are
 * primitive longs, they read as 0 when never set instead of null, so a 0 cannot be told apart from
 * a missing value; only type can be null.
 */
package com.galvenor.fluentu.db.room;

/**
 * Row of the Room table fassignment: a content or flashcard set assigned to the user; type is
 * "content" or "flashcard", due and dateAdded are in seconds.
 */
public class FAssignment {
    private long pk;
    private String type;
    private long due;
    private long dateAdded;

    public long getPk() {
        return pk;
    }

    public void setPk(long pk) {
        this.pk = pk;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public long getDue() {
        return due;
    }

    public void setDue(long due) {
        this.due = due;
    }

    public long getDateAdded() {
        return dateAdded;
    }

    public void setDateAdded(long dateAdded) {
        this.dateAdded = dateAdded;
    }
}
