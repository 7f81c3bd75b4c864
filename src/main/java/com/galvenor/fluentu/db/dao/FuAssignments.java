/*
 * Plain entity for one FUASSIGNMENT row, filled and read by FuAssignmentsDao. Every field is a
 * nullable wrapper, so a NULL column stays null instead of turning into zero.
 */
package com.galvenor.fluentu.db.dao;

public class FuAssignments {

    public Long pk;
    public String type;
    /**
     * Held as a long and stored unchanged in a TIMESTAMP column; the DAO does no date conversion.
     */
    public Long due;
    public Long dateAdded;

    public FuAssignments(
    ) {
    }

    /**
     * Key-only form: type, due and dateAdded stay null and are written as NULL on insert.
     */
    public FuAssignments(Long pk) {
        this.pk = pk;
    }

    public FuAssignments(
            Long pk,
            String type,
            Long due,
            Long dateAdded
    ) {
        this.pk = pk;
        this.type = type;
        this.due = due;
        this.dateAdded = dateAdded;
    }

    public Long getDateAdded() {
        return dateAdded;
    }

    public Long getDue() {
        return due;
    }

    public Long getPk() {
        return pk;
    }

    public String getType() {
        return type;
    }

    public void setDateAdded(Long dateAdded) {
        this.dateAdded = dateAdded;
    }

    public void setDue(Long due) {
        this.due = due;
    }

    public void setPk(Long pk) {
        this.pk = pk;
    }

    public void setType(String type) {
        this.type = type;
    }
}
