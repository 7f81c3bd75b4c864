/*
 * Row callbacks for speaking a word, opening it, or removing it, each identified by its definition
 * id.
 */
package com.galvenor.fluentu.ui.inbetween_flow;

public interface VocabViewClickListener {
    void onSpeakVocabClicked(String wordPronounce, long definitionId, String audio, boolean slow);

    void onWordClicked(long definitionId);

    void onRemoveClicked(long definitionId);
}
