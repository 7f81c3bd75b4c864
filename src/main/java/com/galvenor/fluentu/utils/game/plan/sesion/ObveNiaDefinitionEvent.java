/*
 * Holds one definition with its examples, comprehensibles and validation strings, plus its game
 * entries keyed by type in a TreeMap. The private getNextGameEntity is called only from
 * provideNext, which first tallies word-question misses, copies the miss state into the entry
 * under key -1 and then advances currentType to the next pending entry. getState, getGameEntry and
 * updateState all act on currentType, so answers are recorded with updateState and then followed
 * by provideNext. Until provideNext first advances, currentType keeps its initial -1 or whatever
 * setCurrentType set.
 */
package com.galvenor.fluentu.utils.game.plan.sesion;

import com.galvenor.fluentu.ui.common.model.Comprehensible;
import com.galvenor.fluentu.ui.common.model.DefinitionViewModel;
import com.galvenor.fluentu.ui.common.model.ExampleViewModel;

import com.galvenor.fluentu.ui.learn.model.WQ1Entity;
import com.galvenor.fluentu.ui.learn.model.GameEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import logging.Logger;

/**
 * used for ONE definition to hold the plan for the game
 */

public class ObveNiaDefinitionEvent extends ObveNiaEvent {

  public DefinitionViewModel definition;
  public List<ExampleViewModel> exampleViewModel;
  public List<Comprehensible> comprehensibles;
  public List<String> japaneseValidationModels;

  public ObveNiaDefinitionEvent() {
    mapTypeGameEntity = new TreeMap<>();
  }

  private GameEntity getNextGameEntity() {
    // -2 clears the pointer before the scan, so when nothing is pending getState returns
    // ALREADY_KNOW and updateState changes no entry, unless a key -2 exists.
    currentType = -2; //reset
    GameEntity gameEntry = null;
    for (Map.Entry<Integer, GameEntity> entry : mapTypeGameEntity.entrySet()) {
      GameEntity next = entry.getValue();
      int state = next.getState();
      // The first pending key in ascending order wins. Key -1 sorts before the non-negative keys,
      // so once provideNext copies a miss into the holder entry there, the holder is the first
      // entry found.
      if (state != GameAnswerState.ALREADY_KNOW && state != GameAnswerState.STATE_ANSWERED) {
          gameEntry = next;
          currentType = entry.getKey();
          break;
      }
    }

    return gameEntry;
  }

  @Override
  public List<String> getAudioIds() {
    List<String> audIds = new ArrayList<>();
    // Unlike the caption event there is no empty check: the definition audio and every example
    // audio id are added as they are.
    audIds.add(definition.getAudio());
    for (ExampleViewModel exampleViewModel : exampleViewModel) {
      audIds.add(exampleViewModel.getAudioId());
    }
    return audIds;

  }

  public List<Comprehensible> getComprehensible() {
    return comprehensibles;
  }

  public GameEntity getCurrentGameEntity() {
    return mapTypeGameEntity.get(currentType);
  }

  public DefinitionViewModel getDefinition() {
    return definition;
  }

  public List<ExampleViewModel> getExampleViewModel() {
    return exampleViewModel;
  }

  public List<DefinitionViewModel> getFakeResults() {
    // Fake results come from the entry under key 0, falling back to key 4; whichever is found must
    // be a WQ1Entity for the cast to succeed, and null is returned when neither key exists.
    WQ1Entity definitionGameEntry =
        (WQ1Entity) mapTypeGameEntity.get(0);
    if (definitionGameEntry == null) {
      definitionGameEntry =
          (WQ1Entity) mapTypeGameEntity.get(4);
    }
    if (definitionGameEntry != null) {
      return definitionGameEntry.getFakeResults();
    }
    return null;
  }

  public GameEntity getGameEntity(int type) {
    return mapTypeGameEntity.get(type);
  }

  @Override
  public GameEntity getGameEntry() {
    return getCurrentGameEntity();
  }

  @Override
  public long getId() {
    // A definition event is identified by its definition's id, so the id passed to setId does not
    // affect getId here.
    return definition.getDefinitionId();
  }

  public List<String> getJapaneseValidationModels() {
    return japaneseValidationModels;
  }

  @Override
  public int getState() {
    GameEntity gameEntity = getGameEntity(currentType);
    return gameEntity != null ? gameEntity.getState() : GameAnswerState.ALREADY_KNOW;
  }

  public boolean isAlreadyKnown() {
    for (GameEntity entry : mapTypeGameEntity.values()) {
      if (entry.getState() != GameAnswerState.ALREADY_KNOW && entry.getState() != GameAnswerState.STATE_ANSWERED) {
        return false;
      }
    }
    return true;
  }

  /**
   * Counts a miss on the current entry, then moves to the next pending entry. Returns false
   * only after a word-question miss while entries remain, keeping this definition in play;
   * otherwise true.
   */
  @Override
  public boolean provideNext() {
    GameEntity gameEntity = getGameEntity(currentType);
    boolean provide = false;
    // With no current entry nothing is counted or advanced, and the result stays false.
    if (gameEntity != null) {
      boolean analyze = false;
      int state = gameEntity.getState();
      // Only word-question misses (WQ1 to WQ6 and SWQ) set analyze; CC, SCQ, DONT_KNOW and all
      // other states skip the tally.
      switch (state) {
        case GameAnswerState.STATE_INCORRECT_WQ1:
        case GameAnswerState.STATE_INCORRECT_WQ2:
        case GameAnswerState.STATE_INCORRECT_WQ3:
        case GameAnswerState.STATE_INCORRECT_WQ4:
        case GameAnswerState.STATE_INCORRECT_WQ5:
        case GameAnswerState.STATE_INCORRECT_WQ6:
        case GameAnswerState.STATE_INCORRECT_SWQ:
          analyze = true;
          break;
      }
      if (analyze) {
        gameEntity.increaseIncorrectAnswersCount();
      }
      // An SWQ miss is counted but not copied to the holder. For WQ1 to WQ6 misses the lookup of
      // key -1 is not null-checked, so the code expects a holder entry to exist.
      if (analyze && state != GameAnswerState.STATE_INCORRECT_SWQ) {
        // the entry under key -1 holds the last incorrect answer state
        GameEntity hold = mapTypeGameEntity.get(-1);
        hold.setState(state);
      }

      // Within this branch currentType always moves on, whether the entry was missed or answered.
      GameEntity nextEntry = getNextGameEntity();
      // Example: after STATE_INCORRECT_WQ2 on key 0, the holder at -1 is now pending and is found
      // first, so nextEntry is non-null and false is returned. After STATE_ANSWERED with no
      // pending keys left, true is returned.
      if (analyze && nextEntry != null) {
        provide = false;
      } else {
        provide = true;
      }

    }

    return provide;
  }

  @Override
  public String toString() {
    final StringBuilder sb = new StringBuilder();
    sb.append("ObveNiaDefinitionEvent{");
    sb.append("definition=").append(definition);
    sb.append(", mapTypeGameEntity=").append(mapTypeGameEntity.size());
    sb.append(", exampleViewModel=").append(exampleViewModel.size());
    sb.append(", currentType=").append(currentType);
    sb.append('}');
    return sb.toString();
  }

  @Override
  public void updateState(int answerState) {
    // ALREADY_KNOW closes every entry at once, the holder under -1 included, so isAlreadyKnown
    // becomes true.
    if (answerState == GameAnswerState.ALREADY_KNOW) {
      for (GameEntity entry : mapTypeGameEntity.values()) {
        entry.setState(GameAnswerState.ALREADY_KNOW);
      }
    } else {
      GameEntity gameEntry = null;
      // A lookup failure is logged together with the definition and then rethrown unchanged to the
      // caller.
      try {
        gameEntry = getGameEntity(currentType);
      } catch (Exception e) {
        Logger.error("getGameEntity  definition %s", definition.toString());
        e.printStackTrace();
        Logger.logException(e);
        throw e;
      }
      if (gameEntry != null) {
        gameEntry.setState(answerState);
      }
    }
  }
}
