/*
 * Bus event wrapping a list of progress rows by reference, so changes to that list, or a setter
 * call, are seen by anything holding the event.
 */
package com.galvenor.fluentu.utils.rxbus.events;

import com.galvenor.fluentu.db.dao.FuProgress;

import java.util.List;

public class CourseContentProgressEvent {
  private List<FuProgress> fuProgresses;

  public CourseContentProgressEvent(List<FuProgress> fuProgresses) {
    this.fuProgresses = fuProgresses;
  }

  public List<FuProgress> getFuProgresses() {
    return fuProgresses;
  }

  public void setFuProgresses(List<FuProgress> fuProgresses) {
    this.fuProgresses = fuProgresses;
  }
}
