/*
 * Declares what an InbetweenRfrSetView can ask of its presenter: loading the set and its captions,
 * speaking words, checking language and captions state, and supplying alternative words and item
 * counts. It also receives forwarded resume, pause and subscription-upgrade clicks.
 */
package com.galvenor.fluentu.ui.inbetween_flow.myvocab_rfr;

import com.galvenor.fluentu.ui.Presenter;
import com.galvenor.fluentu.ui.common.model.WordViewModel;
import com.galvenor.fluentu.ui.wordlookup.WordItem;

import java.util.List;

public interface InbetweenRfrSetPresenter extends Presenter<InbetweenRfrSetView> {

    void loadData();

    void processQuiz();

    /**
     * Speaks text, tagged with idElement for the playback callbacks; slow asks for slow playback.
     */
    void speachWord(String audio, String text, String idElement, boolean slow);

    boolean isChinese();

    boolean isChineseOrJapanese();

    boolean isCaptionsDownloaded();

    void loadCaptions();

    List<WordItem> getAlternativeWords(WordViewModel word);

    void updateVocabLearningState();

    void onResume();

    void onPause();

    void onUpgradeSubscriptionClick();

    int getTotalItemsCount();
}
