/*
 * Request item pairing an id with a last_updated value; lastUpdated has a setter but no getter.
 */
package com.galvenor.fluentu.net.models;

import com.google.gson.annotations.SerializedName;

public class FluencyCaptionRequestModel {
	public long id;
	@SerializedName("last_updated")
	public long lastUpdated;


	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public void setLastUpdated(long lastUpdated) {
		this.lastUpdated = lastUpdated;
	}
}
