/*
 * Learning-progress record that sends the total and correct answer counts under answers_all and
 * answers_correct.
 */
package com.galvenor.fluentu.interactors.model;

import com.google.gson.annotations.SerializedName;

public class SchoolLearnProgress extends SchoolProgress {

	@SerializedName("answers_all")
	public int totalCount;
	@SerializedName("answers_correct")
	public int correctAnsers;

	public SchoolLearnProgress(long id, int totalCount, int correctAnswers, String type) {
		correctAnsers = correctAnswers;
		this.totalCount = totalCount;
		// The action is fixed to "learned", while id and type come from the arguments through the
		// inherited SchoolProgress setters.
		setAction("learned");
		setId(id);
		setType(type);
	}

	public void setCorrectAnsers(int correctAnsers) {
		this.correctAnsers = correctAnsers;
	}

	public void setTotalCount(int totalCount) {
		this.totalCount = totalCount;
	}
}
