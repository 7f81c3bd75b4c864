/*
 * Holds one FUDAILYGOALCALENDAR row with a nullable pk, three String fields and an Integer
 * isCurrent. The five-argument constructor takes them in table column order, which
 * FUDailyGoalCalendarDao relies on when reading a cursor.
 */
package com.galvenor.fluentu.db.dao;

/**
 * Entity mapped to table "FUDAILYGOALCALENDAR".
 */
public class FUDailyGoalCalendar {

    private Long pk;
    /**
     * date is kept as a String and stored in a TEXT column, so neither this class nor its Dao
     * parses or validates it.
     */
    private String date;
    private String name;
    private String status;
    private Integer isCurrent;

    public FUDailyGoalCalendar() {
    }

    public FUDailyGoalCalendar(Long pk) {
        this.pk = pk;
    }

    public FUDailyGoalCalendar(Long pk, String date, String name, String status, Integer isCurrent) {
        this.pk = pk;
        this.date = date;
        this.name = name;
        this.status = status;
        this.isCurrent = isCurrent;
    }

    public Long getPk() {
        return pk;
    }

    public void setPk(Long pk) {
        this.pk = pk;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Integer getIsCurrent() {
        return isCurrent;
    }

    public void setIsCurrent(Integer isCurrent) {
        this.isCurrent = isCurrent;
    }

}
