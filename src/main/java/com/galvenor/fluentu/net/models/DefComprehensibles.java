package com.galvenor.fluentu.net.models;

import java.util.List;
import java.util.Map;

import json.JsonField;

/**
 * Same shape as Comprehensibles, but read from the "data" key.
 */
public class DefComprehensibles extends BaseResponse {
	@JsonField("data")
	public Map<Integer, List<Long>> comprehensibleMap;

	public Map<Integer, List<Long>> getComprehensibleMap() {
		return comprehensibleMap;
	}

	public void setComprehensibleMap(Map<Integer, List<Long>> comprehensibleMap) {
		this.comprehensibleMap = comprehensibleMap;
	}
}
