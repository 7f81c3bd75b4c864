/*
 * Plain entity for one FUUSERCOURSE row, filled and read by FuUserCourseDao. Its nullable wrapper
 * fields keep NULL columns as null.
 */
package com.galvenor.fluentu.db.dao;

public class FuUserCourse {

    public Long pk;
    public Integer subscribed;
    /**
     * A long stored unchanged in a TIMESTAMP column; the DAO performs no date conversion.
     */
    public Long date;

    public FuUserCourse() {
    }

    /**
     * Key-only form: subscribed and date stay null and are written as NULL on insert.
     */
    public FuUserCourse(Long pk) {
        this.pk = pk;
    }

    public FuUserCourse(
            Long pk,
            Integer subscribed,
            Long date
    ) {
        this.pk = pk;
        this.subscribed = subscribed;
        this.date = date;
    }

    public Long getDate() {
        return date;
    }

    public Long getPk() {
        return pk;
    }

    public Integer getSubscribed() {
        return subscribed;
    }

    public void setDate(Long date) {
        this.date = date;
    }

    public void setPk(Long pk) {
        this.pk = pk;
    }

    public void setSubscribed(Integer subscribed) {
        this.subscribed = subscribed;
    }
}
