/*
 * A plain Gson bean whose three fields map one to one to the JSON keys id, action and type. An
 * unset id serializes as 0, and unset strings are left out, since Gson skips nulls by default.
 */
package com.galvenor.fluentu.interactors.model;

import com.google.gson.annotations.SerializedName;

/**
 * One school progress entry sent with "school-progress": the content or flashcard id, its type
 * and what the student did ("watched", "learned").
 */
public class SchoolProgress {

	@SerializedName("id")
	private long id;
	@SerializedName("action")
	private String action;
	@SerializedName("type")
	private String type;

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getAction() {
		return action;
	}

	public void setAction(String action) {
		this.action = action;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}
}
