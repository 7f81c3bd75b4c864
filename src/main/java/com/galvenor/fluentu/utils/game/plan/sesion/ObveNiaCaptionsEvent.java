/*
 * Holds one caption's learn model and its game entries, keyed by type in a TreeMap and walked in
 * ascending key order. getNextGameEntity picks the first entry that is neither answered nor
 * already known and stores its key in currentType. getState, getCurrentGameEntity and updateState
 * all read that key, so they act on whatever getNextGameEntity last chose. getAudioIds gathers the
 * caption audio, each word's audio and, when the current entry is a CQ3Entity, the audio of that
 * word's fake results.
 */
package com.galvenor.fluentu.utils.game.plan.sesion;

import android.text.TextUtils;

import com.galvenor.fluentu.ui.common.model.WordViewModel;
import com.galvenor.fluentu.utils.game.plan.LearnCaptionModel;

import com.galvenor.fluentu.ui.learn.model.GameEntity;
import com.galvenor.fluentu.ui.learn.model.CQ3Entity;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import logging.Logger;

/**
 * Game plan for one caption.
 * It holds the caption view model and its game entities.
 */

public class ObveNiaCaptionsEvent extends ObveNiaEvent {

  public LearnCaptionModel captionViewModel;


  /**
   * The TreeMap keeps the keys sorted, which fixes the order in which getNextGameEntity offers the
   * entries.
   */
  public ObveNiaCaptionsEvent() {
    mapTypeGameEntity = new TreeMap<>();
  }

  private GameEntity getGameEntity(int type) {
    return mapTypeGameEntity.get(type);
  }

  @Override
  public List<String> getAudioIds() {
    List<String> audIds = new ArrayList<>();
    // The caption's own audio goes first and is added even when empty, unlike the word audios
    // below.
    audIds.add(captionViewModel.getCaptionWordsViewModel().getAudio());

    for (WordViewModel WordViewModel : captionViewModel.getCaptionWordsViewModel().getWordViewModels()) {
      // Checked for each word: if the current entry is a CQ3Entity, the non-empty audios of the
      // fake results stored under this word's id are added before the word's own audio.
      if (getGameEntry() instanceof CQ3Entity) {
        final List<WordViewModel> fakes = ((CQ3Entity) getGameEntry()).getFakeResults().get(
            WordViewModel.getWordId());
        if (fakes != null && !fakes.isEmpty()){
          for (WordViewModel viewModel:fakes){
             if (!TextUtils.isEmpty(viewModel.getAudio())){
               audIds.add(viewModel.getAudio());
             }
          }
        }
      }
      if (!TextUtils.isEmpty(WordViewModel.getAudio())) {
        audIds.add(WordViewModel.getAudio());
      }
    }
    return audIds;
  }

  public LearnCaptionModel getCaptionModel() {
    return captionViewModel;
  }

  public GameEntity getCurrentGameEntity() {
    return mapTypeGameEntity.get(currentType);
  }

  @Override
  public GameEntity getGameEntry() {
    return getCurrentGameEntity();
  }

  public GameEntity getNextGameEntity() {
    // -2 marks that no entry is current; if nothing is pending it stays -2, so getState falls back
    // to ALREADY_KNOW while no entry is keyed -2.
    currentType = -2; //reset

    for (int type : mapTypeGameEntity.keySet()) {
      GameEntity entity = mapTypeGameEntity.get(type);
      // Any state other than ALREADY_KNOW and STATE_ANSWERED counts as pending, so incorrect or
      // checked entries are offered again. Example: keys 1 ANSWERED, 3 INCORRECT_CC1 and 5 NEW
      // give key 3.
      if (entity.getState() != GameAnswerState.ALREADY_KNOW && entity.getState() != GameAnswerState.STATE_ANSWERED) {
          currentType = type;
          return entity;

      }
    }
    return null;
  }

  @Override
  public int getState() {
    GameEntity gameEntity = getGameEntity(currentType);
    // With no current entry the event reads as ALREADY_KNOW.
    return gameEntity != null ? gameEntity.getState() : GameAnswerState.ALREADY_KNOW;
  }

  /**
   * True only when every entry is answered or known; an empty map also gives true.
   */
  public boolean isAlreadyKnown() {
    for (GameEntity entry : mapTypeGameEntity.values()) {
      if (entry.getState() != GameAnswerState.ALREADY_KNOW && entry.getState() != GameAnswerState.STATE_ANSWERED) {
        return false;
      }
    }
    return true;
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("ObveNiaCaptionsEvent{");
    sb.append("captionViewModel id=").append(captionViewModel.getId());
    sb.append(", mapTypeGameEntity=").append(mapTypeGameEntity.size());
    sb.append(", captionViewModel getCaptionWordsViewModel=")
        .append(captionViewModel.getCaptionWordsViewModel());
    sb.append(", currentType=").append(currentType);
    sb.append('}');
    return sb.toString();
  }

  @Override public void updateState(int answerState) {
    Logger.debug("updateState %s", answerState);
    // ALREADY_KNOW closes every entry, not only the current one, so isAlreadyKnown becomes true
    // and getNextGameEntity returns null.
    if (answerState == GameAnswerState.ALREADY_KNOW) {
      for (GameEntity entry : mapTypeGameEntity.values()) {
        entry.setState(GameAnswerState.ALREADY_KNOW);
      }
    } else {
      GameEntity gameEntry = getGameEntity(currentType);
      if (gameEntry != null) {
        gameEntry.setState(answerState);
      }
    }
  }

  /**
   * Always true: a caption event never asks to stay in play after an answer.
   */
  @Override public boolean provideNext() {
    return true;
  }
}
