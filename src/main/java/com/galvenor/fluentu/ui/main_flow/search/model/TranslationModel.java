/*
 * Holds one dictionary search hit: the source text, its English translation, the database
 * definition id and two ranking numbers. equals and hashCode use only the text, the translation
 * and the id, so two hits that differ only in estDistance or frequency count as equal and collapse
 * in a HashSet. As a list row, it uses the definition id as its id and always reports row type 4.
 */
package com.galvenor.fluentu.ui.main_flow.search.model;

import com.galvenor.fluentu.ui.main_flow.models.ListItem;

import java.util.Objects;

public class TranslationModel  implements ListItem {

    private String original;
    private String translation;
    /**
     * Boxed and null until setDefinitionId is called; getId unboxes it, so calling getId first
     * throws NullPointerException.
     */
    private Long definitionId;
    /**
     * Ranking score set by callers and left at 0 otherwise; it is not part of equals or hashCode.
     */
    private int estDistance;
    private int frequency;

    public TranslationModel() {
    }

    public TranslationModel(String original, String translation) {
        this.original = original;
        this.translation = translation;
    }

    public void setEstDistance(int estDistance) {
        this.estDistance = estDistance;
    }

    public int getEstDistance() {
        return estDistance;
    }

    public void setFrequency(int frequency) {
        this.frequency = frequency;
    }

    public int getFrequency() {
        return frequency;
    }

    public String getOriginal() {
        return original;
    }

    public void setOriginal(String original) {
        this.original = original;
    }

    public String getTranslation() {
        return translation;
    }

    public void setTranslation(String translation) {
        this.translation = translation;
    }

    @Override
    public long getId() {
        return definitionId;
    }

    public void setDefinitionId(Long definitionId) {
        this.definitionId = definitionId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        TranslationModel that = (TranslationModel) o;
        // Objects.equals makes two null fields compare as equal instead of throwing.
        return Objects.equals(getOriginal(), that.getOriginal()) &&
                Objects.equals(getTranslation(), that.getTranslation()) &&
                Objects.equals(definitionId, that.definitionId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(getOriginal(), getTranslation(), definitionId);
    }

    @Override
    public String getContentType() {
        return "Other";
    }

    @Override
    public int getListItemType() {
        return 4;
    }
}
