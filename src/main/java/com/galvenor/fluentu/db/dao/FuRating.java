/*
 * Holds one rating record as nullable boxed fields, with plain getters and setters and no behavior
 * of its own. Every field can be set through the full constructor or one at a time.
 */
package com.galvenor.fluentu.db.dao;

public class FuRating {

    /**
     * A Long key that stays null unless a constructor or setPk sets it.
     */
    private Long pk;
    private Float avg;
    private Integer count;
    private Integer rated;
    private String type;
    private String comment;
    private String entityF;

    /**
     * Leaves every field null, so callers must handle null from each getter.
     */
    public FuRating() {
    }

    public FuRating(Long pk) {
        this.pk = pk;
    }

    /**
     * Assigns all seven fields in the order pk, avg, count, rated, type, comment, entityF.
     */
    public FuRating(Long pk, Float avg, Integer count, Integer rated, String type, String comment, String entityF) {
        this.pk = pk;
        this.avg = avg;
        this.count = count;
        this.rated = rated;
        this.type = type;
        this.comment = comment;
        this.entityF = entityF;
    }

    public Long getPk() {
        return pk;
    }

    public void setPk(Long pk) {
        this.pk = pk;
    }

    public Float getAvg() {
        return avg;
    }

    public void setAvg(Float avg) {
        this.avg = avg;
    }

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public Integer getRated() {
        return rated;
    }

    public void setRated(Integer rated) {
        this.rated = rated;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getEntityF() {
        return entityF;
    }

    public void setEntityF(String entityF) {
        this.entityF = entityF;
    }

}
