package com.galvenor.fluentu.net.models;

import java.util.List;
import java.util.Map;

import json.JsonField;

/**
 * Read from the "comprehensible" key: integer keys to lists of long ids.
 */
public class Comprehensibles extends BaseResponse {
	@JsonField("comprehensible")
	public Map<Integer, List<Long>> comprehensibleMap;

	public Map<Integer, List<Long>> getComprehensibleMap() {
		return comprehensibleMap;
	}

	public void setComprehensibleMap(Map<Integer, List<Long>> comprehensibleMap) {
		this.comprehensibleMap = comprehensibleMap;
	}
}
