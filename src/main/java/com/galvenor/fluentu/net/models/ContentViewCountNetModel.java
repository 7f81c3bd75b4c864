/*
 * Map of strings to strings read from the response's data key.
 */
package com.galvenor.fluentu.net.models;

import java.util.Map;

import com.google.gson.annotations.SerializedName;

public class ContentViewCountNetModel {

	@SerializedName("data")
	public Map<String, String> data;
}
