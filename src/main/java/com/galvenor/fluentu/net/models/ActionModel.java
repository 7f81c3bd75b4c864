package com.galvenor.fluentu.net.models;

import java.util.ArrayList;
import java.util.List;

import json.JsonField;

/**
 * Content lists keyed by "favorite", "now-learning" and "browse"; each defaults to empty when
 * absent.
 */
public class ActionModel {
	@JsonField("favorite")
	public List<ContentSimpleModel> favorite = new ArrayList<>();
	@JsonField("now-learning")
	public List<ContentSimpleModel> nowLearning = new ArrayList<>();
	@JsonField("browse")
	public List<ContentModel> browse = new ArrayList<>();
}
