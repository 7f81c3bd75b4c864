/*
 * Holds a FULINGUISTICTENSE row, a nullable pk and name; FTenseDao uses getPk to decide whether
 * the entity has a key, and setPk to record the row id after an insert.
 */
package com.galvenor.fluentu.db.dao;

/**
 * Entity mapped to table "FULINGUISTICTENSE".
 */
public class FTense {

    private Long pk;
    private String name;

    public FTense() {
    }

    public FTense(Long pk) {
        this.pk = pk;
    }

    public FTense(Long pk, String name) {
        this.pk = pk;
        this.name = name;
    }

    public Long getPk() {
        return pk;
    }

    public void setPk(Long pk) {
        this.pk = pk;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

}
