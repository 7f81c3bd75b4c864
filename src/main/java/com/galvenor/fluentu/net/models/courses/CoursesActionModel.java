package com.galvenor.fluentu.net.models.courses;

import java.util.List;

import mj.b_2;

/**
 * Full course models to add or update, and only ids for deletions.
 */
public class CoursesActionModel {
    @b_2("add")
    public List<CourseModel> updatedList;
    @b_2("remove")
    public List<Long> deletedIds;
}
