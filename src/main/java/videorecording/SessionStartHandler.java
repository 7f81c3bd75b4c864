package videorecording;

import com.instabug.library.model.session.SessionState;

import reactive.EventConsumer;

/**
 * Handles session start events for the content fragment.
 * Sets sessionStarted flag to true when a new session starts.
 */
public final class SessionStartHandler implements EventConsumer {
  public final ContentFragment owner;

  public SessionStartHandler(ContentFragment owner) {
    this.owner = owner;
  }

  @Override
  public final void accept(Object event) throws Exception {
    SessionState state = (SessionState) event;
    if (state.equals(SessionState.START)) {
      owner.sessionStarted = true;
    }
  }
}
