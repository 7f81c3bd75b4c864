package com.galvenor.fluentu.net.models;

import json.JsonField;

/**
 * A/B test assignment; variation is the numeric variant, variationName the label.
 */
public class ABTestModel {
	public String id;
	@JsonField("is_active")
	public boolean isActive;
	public String name;
	@JsonField("variation_name")
	public String variationName;
	public int variation;

	@Override
	public String toString() {
		// The name fields are left out of the printed text.
		return id + " " + variation + " isActive " + isActive;
	}
}
