/*
 * Collects the primary keys of a vocabulary entry, a definition and a fluency record for one word,
 * plus whether the vocabulary entry is marked known.
 */
package com.galvenor.fluentu.ui.common.model;

import com.galvenor.fluentu.db.dao.FDefinition;
import com.galvenor.fluentu.db.dao.FuFluency;
import com.galvenor.fluentu.db.dao.FuVocab;

public class WordDefinitionFluencyViewModel {

    /**
     * -1 marks an id whose setter has not yet received a non-null entity.
     */
    private long vocabId = -1;
    private long definitionId = -1;
    private long fluencyId = -1;
    private boolean isAlreadyKnow = false;

    /**
     * Marked transient, so Java serialization skips the entity while fluencyId keeps its key.
     */
    public transient FuFluency fuFluency;

    public WordDefinitionFluencyViewModel() {
    }

    public long getDefinitionId() {
        return definitionId;
    }


    public long getFluencyId() {
        return fluencyId;
    }

    public FuFluency getFuFluency() {
        return fuFluency;
    }

    public long getVocabId() {
        return vocabId;
    }

    public void setDefinition(FDefinition definition) {
        if (definition != null) {
            definitionId = definition.getPk();
        }

    }

    public boolean isAlreadyKnow() {
        return isAlreadyKnow;
    }

    public void setFuFluency(FuFluency fuFluency) {
        // Stores the entity even when it is null, but a null argument leaves the earlier fluencyId
        // in place.
        this.fuFluency = fuFluency;
        if (this.fuFluency != null) {
            this.fluencyId = this.fuFluency.getPk();
        }
    }

    public void setFuVocab(FuVocab fuVocab) {
        if (fuVocab != null) {
            vocabId = fuVocab.getPk();
            // Counts as known only when the stored value is present and above 0.
            isAlreadyKnow = fuVocab.getIsAlreadyKnow() != null && fuVocab.getIsAlreadyKnow() > 0;
        }
    }
}
