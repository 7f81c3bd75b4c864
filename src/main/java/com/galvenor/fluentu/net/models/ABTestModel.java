/*
 * Gson-mapped A/B test with its id, name, active flag and variation number and name.
 */
package com.galvenor.fluentu.net.models;

import com.google.gson.annotations.SerializedName;

public class ABTestModel {
	public String id;
	@SerializedName("is_active")
	public boolean isActive;
	public String name;
	@SerializedName("variation_name")
	public String variationName;
	public int variation;

	@Override
	public String toString() {
		return id + " " + variation + " isActive " + isActive;
	}
}
