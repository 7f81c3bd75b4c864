/*
 * Represents one FUCOURSEENTITY row that ties an entity, named by an entityType string and an
 * Integer entityId, to a Long course, with an Integer weight and a Long date. It is a plain
 * mutable bean with nullable wrapper fields and unchecked accessors.
 */
package com.galvenor.fluentu.db.dao;

/**
 * Entity mapped to table "FUCOURSEENTITY".
 */
public class FuCourseEntity {

    private Long pk;
    /**
     * entityType and entityId are stored independently; nothing checks that both are set or that
     * the pair matches.
     */
    private String entityType;
    private Integer entityId;
    private Long course;
    private Integer weight;
    private Long date;

    public FuCourseEntity() {
    }

    public FuCourseEntity(Long pk) {
        this.pk = pk;
    }

    /**
     * Integer entityId and Integer weight are not adjacent, but Long course and Long date are
     * separate Long slots, so keep to the declared order.
     */
    public FuCourseEntity(Long pk, String entityType, Integer entityId, Long course, Integer weight, Long date) {
        this.pk = pk;
        this.entityType = entityType;
        this.entityId = entityId;
        this.course = course;
        this.weight = weight;
        this.date = date;
    }

    public Long getPk() {
        return pk;
    }

    public void setPk(Long pk) {
        this.pk = pk;
    }

    public String getEntityType() {
        return entityType;
    }

    public void setEntityType(String entityType) {
        this.entityType = entityType;
    }

    public Integer getEntityId() {
        return entityId;
    }

    public void setEntityId(Integer entityId) {
        this.entityId = entityId;
    }

    public Long getCourse() {
        return course;
    }

    public void setCourse(Long course) {
        this.course = course;
    }

    public Integer getWeight() {
        return weight;
    }

    public void setWeight(Integer weight) {
        this.weight = weight;
    }

    public Long getDate() {
        return date;
    }

    public void setDate(Long date) {
        this.date = date;
    }

}
