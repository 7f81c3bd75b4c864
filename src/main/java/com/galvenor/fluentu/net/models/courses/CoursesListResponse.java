package com.galvenor.fluentu.net.models.courses;

import com.galvenor.fluentu.net.models.BaseResponse;

import mj.b_2;

/**
 * Course actions arrive under the actions key, on top of the shared base fields.
 */
public class CoursesListResponse extends BaseResponse {
    @b_2("actions")
    public CoursesListModel coursesListModel;
}
