/*
 * Response mapping int keys to lists of long ids, read from the comprehensible key.
 */
package com.galvenor.fluentu.net.models;

import java.util.List;
import java.util.Map;

import com.google.gson.annotations.SerializedName;

public class Comprehensibles extends BaseResponse {
	@SerializedName("comprehensible")
	public Map<Integer, List<Long>> comprehensibleMap;

	public Map<Integer, List<Long>> getComprehensibleMap() {
		return comprehensibleMap;
	}

	public void setComprehensibleMap(Map<Integer, List<Long>> comprehensibleMap) {
		this.comprehensibleMap = comprehensibleMap;
	}
}
