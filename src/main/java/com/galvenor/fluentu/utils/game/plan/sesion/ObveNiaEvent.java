/*
 * Base for a session item that keeps game entries keyed by type and a pointer, currentType, to the
 * entry being asked; subclasses create the map and decide how the pointer moves. The fluency
 * record is transient while its primary key is kept, so setFluency(FuFluencyDao) can load it again
 * by that key.
 */
package com.galvenor.fluentu.utils.game.plan.sesion;

import com.galvenor.fluentu.db.dao.FuFluency;
import com.galvenor.fluentu.db.dao.FuFluencyDao;

import com.galvenor.fluentu.ui.learn.model.GameEntity;

import java.util.List;
import java.util.Map;

public abstract class ObveNiaEvent {

  private long id;
  private transient FuFluency fluency;
  public boolean understood;
  private long fluencyId = -1; //for dao
  /**
   * -1 until it is set; the subclasses reset it to -2 when no entry is pending.
   */
  public int currentType = -1;
  public Map<Integer, GameEntity> mapTypeGameEntity;

  public void addGameEntity(GameEntity entity) {
    // One entry per type: adding a second entity of the same type replaces the first, and the
    // subclass must create the map before this is called.
    mapTypeGameEntity.put(entity.getType(), entity);
  }

  public FuFluency getFluency() {
    return fluency;
  }

  public long getId() {
    return id;
  }

  public abstract List<String> getAudioIds();

  public abstract GameEntity getGameEntry();

  @GameAnswerState
  public abstract int getState();

  public boolean isUnderstood() {
    return understood;
  }

  public abstract boolean provideNext();

  public void setCurrentType(int currentType) {
    this.currentType = currentType;
  }

  public void setFluency(FuFluency fluency) {
    this.fluency = fluency;
    if (fluency != null) {
      fluencyId = fluency.getPk();
    }
  }

  public void setFluency(FuFluencyDao fluencyDao) {
    if (fluencyId > -1) {
      fluency = fluencyDao.load(fluencyId);
    }
  }

  public void setId(Long id) {
    this.id = id;
  }

  public void setUnderstood(boolean understood) {
    this.understood = understood;
  }

  public abstract void updateState(@GameAnswerState int answerState);
}
