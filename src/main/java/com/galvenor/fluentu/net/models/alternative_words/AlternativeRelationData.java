/*
 * Wraps an AlternativeRelationResponse in a single public field named data.
 */
package com.galvenor.fluentu.net.models.alternative_words;

public class AlternativeRelationData {
    public AlternativeRelationResponse data;
}
