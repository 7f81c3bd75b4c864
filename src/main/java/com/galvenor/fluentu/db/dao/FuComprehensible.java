/*
 * Holds one FUCOMPREHENSIBLE row as four nullable boxed fields, so a NULL column survives a round
 * trip as null instead of 0.
 */
package com.galvenor.fluentu.db.dao;

/**
 * Entity mapped to table "FUCOMPREHENSIBLE".
 */
public class FuComprehensible {

    /**
     * Stays null for a new object until FuComprehensibleDao.updateKeyAfterInsert writes the
     * inserted row id into it.
     */
    private Long pk;
    private Integer definition;
    private Integer user;
    private Long caption;

    public FuComprehensible() {
    }

    public FuComprehensible(Long pk) {
        this.pk = pk;
    }

    /**
     * Argument order matches the column order FuComprehensibleDao.readEntity reads.
     */
    public FuComprehensible(Long pk, Integer definition, Integer user, Long caption) {
        this.pk = pk;
        this.definition = definition;
        this.user = user;
        this.caption = caption;
    }

    public Long getCaption() {
        return caption;
    }

    public void setCaption(Long caption) {
        this.caption = caption;
    }

    public Integer getDefinition() {
        return definition;
    }

    public void setDefinition(Integer definition) {
        this.definition = definition;
    }

    public Long getPk() {
        return pk;
    }

    public void setPk(Long pk) {
        this.pk = pk;
    }

    public Integer getUser() {
        return user;
    }

    public void setUser(Integer user) {
        this.user = user;
    }

}
