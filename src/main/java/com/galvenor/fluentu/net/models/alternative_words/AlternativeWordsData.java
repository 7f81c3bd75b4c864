/*
 * Wraps an AlternativeWordResponse in a single public field named data.
 */
package com.galvenor.fluentu.net.models.alternative_words;

public class AlternativeWordsData {
    public AlternativeWordResponse data;
}
