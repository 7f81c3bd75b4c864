package com.galvenor.fluentu.net.models;

import json.JsonField;

/**
 * success and actions come from the same JSON object; actions may be null.
 */
public class ContentListResponseModel {
	@JsonField("actions")
	public ActionModel actions;
	@JsonField("success")
	public boolean success;
}
