/*
 * Response with a success flag and the content lists under actions.
 */
package com.galvenor.fluentu.net.models;

import com.google.gson.annotations.SerializedName;

public class ContentListResponseModel {
	@SerializedName("actions")
	public ActionModel actions;
	@SerializedName("success")
	public boolean success;
}
