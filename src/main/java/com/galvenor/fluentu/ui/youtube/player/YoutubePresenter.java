/*
 * Lists what a YoutubeView can ask of its presenter: load content and closed-caption data, move
 * between captions and videos, and save status, daily goal and subtitle choices. It also covers
 * looking up words and alternatives against the vocab, counting vocab by training rate, and
 * handling subscription upgrades and user-role detection. The interface sets no order of calls;
 * that is left to implementations.
 */
package com.galvenor.fluentu.ui.youtube.player;

import com.galvenor.fluentu.ui.Presenter;
import com.galvenor.fluentu.ui.common.model.CCViewModel;
import com.galvenor.fluentu.ui.common.model.WordViewModel;
import com.galvenor.fluentu.ui.wordlookup.WordItem;
import com.galvenor.fluentu.utils.SharedHelper;

import java.util.List;

public interface YoutubePresenter extends Presenter<YoutubeView> {

    void loadDataForContent(long contentToLoadId, long lessonId);

    void saveContentStatusToDb();

    void saveDailyGoal();

    void sendMixPanelEvent();

    boolean checkUnAvailability();

    void onInitializationSuccess();

    String getContentTitle();

    void loadPrevCaption();

    void generateSubtitlesArray();

    SharedHelper provideSharedHelper();

    void onUpgradeSubscriptionClick();

    void onNextTimeSec(int originalTime);

    void changeRetryState();

    void loadDataForCC(List<CCViewModel> ccModels, int selectionInitial);

    void loadNextVideo(List<CCViewModel> defaultCCList, int index);

    List<WordItem> getAlternativeWords(WordViewModel searchContentViewModel);

    long getVocabCount(int trainingRate);

    void handleScrollToProgress(long oldPosition);

    boolean isDefinitionInVocab(WordViewModel searchContentViewModel);

    boolean isChineseOrJapanese();

    void repeatLastCaption();

    void loadNextCaption();

    void processReturnFromLookUp();

    /**
     * Varargs, so callers may pass any number of language strings, including none, which arrive as
     * an array.
     */
    void saveSubtitlesToSettings(String... languages);

    void detectUserRoleCode();
}
