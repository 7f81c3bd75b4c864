/*
 * Links a definition id to one example: its audio id, its caption words model, its spoken text and
 * a flag named ccExample. Public fields and matching accessors read and write the same values.
 */
package com.galvenor.fluentu.ui.common.model;

public class ExampleViewModel {

    public String audioId;
    public long definitionId;
    public boolean ccExample;
    public CaptionWordsViewModel captionWordsViewModel;
    public String pronounceText;

    /**
     * Takes the definition id at construction; every other field starts null or false until a
     * setter or a direct field write changes it.
     */
    public ExampleViewModel(long definitionId) {
        this.definitionId = definitionId;
    }

    public String getAudioId() {
        return audioId;
    }

    public CaptionWordsViewModel getCaptionWordsViewModel() {
        return captionWordsViewModel;
    }

    public long getDefinitionId() {
        return definitionId;
    }

    public String getPronounceText() {
        return pronounceText;
    }

    public boolean isCcExample() {
        return ccExample;
    }

    public void setAudioId(String audioId) {
        this.audioId = audioId;
    }

    public void setCaptionWordsViewModel(CaptionWordsViewModel captionWordsViewModel) {
        this.captionWordsViewModel = captionWordsViewModel;
    }

    public void setCcExample(boolean ccExample) {
        this.ccExample = ccExample;
    }

    public void setPronounceText(String pronounceText) {
        this.pronounceText = pronounceText;
    }
}
