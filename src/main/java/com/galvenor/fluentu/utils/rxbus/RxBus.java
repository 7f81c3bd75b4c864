/*
 * PublishSubject keeps no history, so a subscriber gets only the events sent after it subscribed;
 * toSerialized lets send be called from several threads.
 */
package com.galvenor.fluentu.utils.rxbus;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * App-wide event bus: whatever is sent reaches every current subscriber of toObservable().
 */
public class RxBus {
  private final Subject<Object> bus = PublishSubject.create().toSerialized();

  public void send(Object event) {
    bus.onNext(event);
  }

  public Observable<Object> toObservable() {
    return bus;
  }
}
