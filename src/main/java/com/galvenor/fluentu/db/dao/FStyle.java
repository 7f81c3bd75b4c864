/*
 * Represents one FULINGUISTICSTYLE row as a nullable pk and name, which FStyleDao copies to and
 * from statements and cursors; a null field is stored as SQL NULL.
 */
package com.galvenor.fluentu.db.dao;

/**
 * Entity mapped to table "FULINGUISTICSTYLE".
 */
public class FStyle {

    private Long pk;
    private String name;

    public FStyle() {
    }

    public FStyle(Long pk) {
        this.pk = pk;
    }

    public FStyle(Long pk, String name) {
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
