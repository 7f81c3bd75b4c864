package com.galvenor.fluentu.net.models;

import java.util.List;

import json.JsonField;

/**
 * id is an int here, while ExampleModel keeps it as a String.
 */
public class ExampleDefinitionModel {
	@JsonField("words")
	public List<WordModel> wordModelList;
	public int id;
	@JsonField("examples_eng")
	public String examplesEng;
}
