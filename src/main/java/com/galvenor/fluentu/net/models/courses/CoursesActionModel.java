/*
 * Splits course changes into full CourseModel objects to add and bare ids to remove.
 */
package com.galvenor.fluentu.net.models.courses;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class CoursesActionModel {
    @SerializedName("add")
    public List<CourseModel> updatedList;
    @SerializedName("remove")
    public List<Long> deletedIds;
}
