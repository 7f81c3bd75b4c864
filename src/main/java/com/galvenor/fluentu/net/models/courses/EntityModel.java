/*
 * Ties a course, through courseId, to one entity named by its kind string and entityId.
 */
package com.galvenor.fluentu.net.models.courses;

import com.google.gson.annotations.SerializedName;

public class EntityModel {
    public long date;
    @SerializedName("course_id")
    public long courseId;
    public String entity;
    @SerializedName("entity_id")
    public int entityId;
    public long weight;
}
