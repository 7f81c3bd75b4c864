/*
 * Holds a pk with nullable definition, caption and count values behind plain getters and setters,
 * and offers constructors for an empty, a pk-only or a fully filled instance; no table mapping
 * appears in its code.
 */
package com.galvenor.fluentu.db.dao;

public class FuFluencySqCounts {

    private Long pk;
    private Integer definition;
    private Integer caption;
    /**
     * Boxed, so an unset count reads as null rather than 0.
     */
    private Integer count;

    public FuFluencySqCounts() {
    }

    public Integer getCaption() {
        return caption;
    }

    public Integer getCount() {
        return count;
    }

    public Integer getDefinition() {
        return definition;
    }

    public Long getPk() {
        return pk;
    }

    public void setCaption(Integer caption) {
        this.caption = caption;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public void setDefinition(Integer definition) {
        this.definition = definition;
    }

    public void setPk(Long pk) {
        this.pk = pk;
    }



    public FuFluencySqCounts(Long pk) {
        this.pk = pk;
    }

    public FuFluencySqCounts(Long pk, Integer definition, Integer caption, Integer count) {
        this.pk = pk;
        this.definition = definition;
        this.caption = caption;
        this.count = count;
    }


}
