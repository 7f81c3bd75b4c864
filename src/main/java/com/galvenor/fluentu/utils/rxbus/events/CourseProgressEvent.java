/*
 * Carries a list of progress rows by reference; setFuProgresses swaps the list the event carries
 * for anything still holding the event.
 */
package com.galvenor.fluentu.utils.rxbus.events;

import com.galvenor.fluentu.db.dao.FuProgress;

import java.util.List;

/**
 * Emitted when progress  need to displayed
 */
public class CourseProgressEvent {
  private List<FuProgress> fuProgresses;

  public CourseProgressEvent(List<FuProgress> fuProgresses) {
    this.fuProgresses = fuProgresses;
  }

  public List<FuProgress> getFuProgresses() {
    return fuProgresses;
  }

  public void setFuProgresses(List<FuProgress> fuProgresses) {
    this.fuProgresses = fuProgresses;
  }
}
