/*
 * Mutable bean for one vocabulary word: its definition id, translation, audio, pronunciation,
 * grammar form, pinyin and extra info, each with a getter and a setter.
 */
package com.galvenor.fluentu.interactors.model;

public class VocabWord {

	private String audio;
	private long definitionId;
	private String extraInfo;
	private String grammarWord;
	/**
	 * Starts as an empty string rather than null, so getPinyin returns "" until a value is set;
	 * the other strings start as null.
	 */
	private String pinyin = "";
	private String translation;
	private String wordPronounce;

	public VocabWord() {
	}

	public String getAudio() {
		return this.audio;
	}

	public long getDefinitionId() {
		return this.definitionId;
	}

	public String getExtraInfo() {
		return extraInfo;
	}

	public String getGrammarWord() {
		return grammarWord;
	}

	public String getPinyin() {
		return pinyin;
	}

	public String getTranslation() {
		return this.translation;
	}

	public String getWordPronounce() {
		return this.wordPronounce;
	}

	public void setAudio(String audio) {
		this.audio = audio;
	}

	public void setDefinitionId(long definitionId) {
		this.definitionId = definitionId;
	}

	public void setExtraInfo(String extraInfo) {
		this.extraInfo = extraInfo;
	}

	public void setGrammarWord(String grammarWord) {
		this.grammarWord = grammarWord;
	}

	/**
	 * Stores the argument as given, so passing null replaces the empty default with null.
	 */
	public void setPinyin(String entityPinyin) {
		pinyin = entityPinyin;
	}

	public void setTranslation(String translation) {
		this.translation = translation;
	}

	public void setWordPronounce(String wordPronounce) {
		this.wordPronounce = wordPronounce;
	}
}
