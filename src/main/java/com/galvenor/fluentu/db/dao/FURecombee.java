/*
 * Holds one FURECOMBEE row as two nullable boxed values, a Long pk and an Integer content. The
 * three constructors and the plain accessors store and return these values unchanged.
 */
package com.galvenor.fluentu.db.dao;

/**
 * Entity mapped to table "FURECOMBEE".
 */
public class FURecombee {

    private Long pk;
    private Integer content;

    public FURecombee() {
    }

    public FURecombee(Long pk) {
        this.pk = pk;
    }

    public FURecombee(Long pk, Integer content) {
        this.pk = pk;
        this.content = content;
    }

    public Long getPk() {
        return pk;
    }

    public void setPk(Long pk) {
        this.pk = pk;
    }

    public Integer getContent() {
        return content;
    }

    public void setContent(Integer content) {
        this.content = content;
    }

}
