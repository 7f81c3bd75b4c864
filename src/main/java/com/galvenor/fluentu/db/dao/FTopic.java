/*
 * Holds one FUTOPIC row: a nullable pk, name and Integer popularity, each null when its column is
 * SQL NULL. FTopicDao builds the object through the three-argument constructor when reading a
 * cursor, and writes pk back after an insert.
 */
package com.galvenor.fluentu.db.dao;

/**
 * Entity mapped to table "FUTOPIC".
 */
public class FTopic {

    private Long pk;
    private String name;
    private Integer popularity;

    public FTopic() {
    }

    public FTopic(Long pk) {
        this.pk = pk;
    }

    public FTopic(Long pk, String name, Integer popularity) {
        this.pk = pk;
        this.name = name;
        this.popularity = popularity;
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

    public Integer getPopularity() {
        return popularity;
    }

    public void setPopularity(Integer popularity) {
        this.popularity = popularity;
    }

}
