/*
 * Gson-mapped content lists under the keys favorite, now-learning and browse; each list starts
 * empty, so a newly built model holds no null list.
 */
package com.galvenor.fluentu.net.models;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class ActionModel {
	@SerializedName("favorite")
	public List<ContentSimpleModel> favorite = new ArrayList<>();
	@SerializedName("now-learning")
	public List<ContentSimpleModel> nowLearning = new ArrayList<>();
	@SerializedName("browse")
	public List<ContentModel> browse = new ArrayList<>();
}
