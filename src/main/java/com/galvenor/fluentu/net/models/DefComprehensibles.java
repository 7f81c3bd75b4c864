/*
 * Same shape as Comprehensibles, an int-keyed map of long id lists, but read from the data key
 * instead of comprehensible.
 */
package com.galvenor.fluentu.net.models;

import java.util.List;
import java.util.Map;

import com.google.gson.annotations.SerializedName;

public class DefComprehensibles extends BaseResponse {
	@SerializedName("data")
	public Map<Integer, List<Long>> comprehensibleMap;

	public Map<Integer, List<Long>> getComprehensibleMap() {
		return comprehensibleMap;
	}

	public void setComprehensibleMap(Map<Integer, List<Long>> comprehensibleMap) {
		this.comprehensibleMap = comprehensibleMap;
	}
}
