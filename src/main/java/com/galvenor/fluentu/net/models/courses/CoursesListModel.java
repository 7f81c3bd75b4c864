/*
 * Combines course changes with the user's course rows for one list response.
 */
package com.galvenor.fluentu.net.models.courses;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class CoursesListModel {
    @SerializedName("courses")
    public CoursesActionModel coursesActionModel;
    /**
     * The key user-courses has a hyphen, which no Java name allows, so the annotation maps it.
     */
    @SerializedName("user-courses")
    public List<UserCourseModel> userCourseModels;
}
