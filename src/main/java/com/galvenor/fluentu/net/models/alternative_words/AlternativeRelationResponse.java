/*
 * Holds two lists of word and definition pairs, one to add and one to delete.
 */
package com.galvenor.fluentu.net.models.alternative_words;

import java.util.List;

public class AlternativeRelationResponse {
    public List<RelationItem> add;
    public List<RelationItem> delete;

    public List<RelationItem> getAdd() {
        return add;
    }

    /**
     * Returns the list stored in the delete field, so remove and delete refer to the same data.
     */
    public List<RelationItem> getRemove() {
        return delete;
    }
}
