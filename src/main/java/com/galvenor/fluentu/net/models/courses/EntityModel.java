package com.galvenor.fluentu.net.models.courses;

import mj.b_2;

/**
 * Links a course to one entity; weight and date come through as raw longs.
 */
public class EntityModel {
    public long date;
    @b_2("course_id")
    public long courseId;
    public String entity;
    @b_2("entity_id")
    public int entityId;
    public long weight;
}
