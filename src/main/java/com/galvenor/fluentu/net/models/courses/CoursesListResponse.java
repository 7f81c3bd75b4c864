/*
 * Extends BaseResponse with the course list payload that Gson reads from the actions key.
 */
package com.galvenor.fluentu.net.models.courses;

import com.galvenor.fluentu.net.models.BaseResponse;

import com.google.gson.annotations.SerializedName;

public class CoursesListResponse extends BaseResponse {
    @SerializedName("actions")
    public CoursesListModel coursesListModel;
}
