/*
 * Pairs a caption's word view model with the text to pronounce for it; the id and word list are
 * read through from the wrapped caption, which must therefore be non-null.
 */
package com.galvenor.fluentu.utils.game.plan;

import com.galvenor.fluentu.ui.common.model.CaptionWordsViewModel;
import com.galvenor.fluentu.ui.common.model.WordViewModel;

import java.util.List;

public class LearnCaptionModel {
    private CaptionWordsViewModel captionWordsViewModel;
    private String pronounceText;

    public LearnCaptionModel(CaptionWordsViewModel captionWordsViewModel, String pronounceText) {
        this.captionWordsViewModel = captionWordsViewModel;
        this.pronounceText = pronounceText;
    }

    public CaptionWordsViewModel getCaptionWordsViewModel() {
        return captionWordsViewModel;
    }

    public long getId() {
        return captionWordsViewModel.getId();
    }

    public String getPronounceText() {
        return pronounceText;
    }

    public List<WordViewModel> getWordViewModels() {
        return captionWordsViewModel.getWordViewModels();
    }
}
