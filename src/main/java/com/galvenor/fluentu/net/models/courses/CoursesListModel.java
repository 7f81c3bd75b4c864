package com.galvenor.fluentu.net.models.courses;

import java.util.List;

import mj.b_2;

/**
 * The user-courses key contains a hyphen, so it needs the explicit name annotation.
 */
public class CoursesListModel {
    @b_2("courses")
    public CoursesActionModel coursesActionModel;
    @b_2("user-courses")
    public List<UserCourseModel> userCourseModels;
}
