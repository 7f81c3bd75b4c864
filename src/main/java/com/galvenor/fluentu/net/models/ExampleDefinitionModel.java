/*
 * Example sentence with its words, an int id and English text from examples_eng; unlike
 * ExampleModel, it has no audio field.
 */
package com.galvenor.fluentu.net.models;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class ExampleDefinitionModel {
	@SerializedName("words")
	public List<WordModel> wordModelList;
	public int id;
	@SerializedName("examples_eng")
	public String examplesEng;
}
