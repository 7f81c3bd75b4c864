/*
 * Contract between the audio player screen and its presenter: bindView and unbindView hold and
 * drop the screen reference, and loadData takes the content id, a list of content ids and a
 * caption pk. The other calls are requests from the screen: caption stepping and repeating, access
 * and role checks, saving progress, subtitles and the daily goal, and lookups for vocabulary
 * counts and alternative words. onDestroy ends the presenter's work, and results go back to the
 * screen only through AudioContentView.
 */
package com.galvenor.fluentu.ui.audio_player;

import com.galvenor.fluentu.ui.common.model.WordViewModel;
import com.galvenor.fluentu.ui.wordlookup.WordItem;

import java.util.List;

/**
 * Presenter of the audio player screen (AudioPlayerFragment): loading the content and its
 * captions, caption navigation and repeat modes, access checks and progress saving.
 */
public interface AudioContentPresenter {

  void generateSubtitlesArray();

  void bindView(AudioContentView view);

  void unbindView();

  void loadData(long contentId, List<Long> idsContent, long captionPk);

  String getCurrentLanguage();

  void saveContentStatusToDb();

  void onViewReady();

  void onNextTimeSec(int timeMillis, boolean fromUserPressNext);

  void saveSubtitlesToSettings();

  boolean isChineseOrJapanese();

  void loadNextCaption();

  void loadPrevCaption();

  void loadFirstCaption();

  void repeatLastCaption();

  boolean checkAccess();

  void trackContentListenedEvent();

  void onUpgradeSubscriptionClick();

  void updateAutoPauseState();

  void processReturnfromlookUp();

  long getVocabCount(long id);

  List<WordItem> getAlternativeWords(WordViewModel wordViewModel);

  void detectUserRoleCode();

  String getContentTitle();

  boolean onNextAudio();

  void onPreviousAudio();

  float switchRepeatMode();

  void handleScrollToProgress(long progressSec);

  void saveDailyGoal();

  void onDestroy();
}
