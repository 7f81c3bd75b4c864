package com.galvenor.fluentu.net.models;

import java.util.Map;

import json.JsonField;

/**
 * Both keys and values stay as strings.
 */
public class ContentViewCountNetModel {

	@JsonField("data")
	public Map<String, String> data;
}
