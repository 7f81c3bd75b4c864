/*
 * An event bus for State.Action values; BuildStateTask creates the shared instance and posts to
 * it.
 */
package app.bugreport;

import com.instabug.library.model.State;

import bus.EventBus;

public final class StateActionPublisher extends EventBus<State.Action> {
    public static StateActionPublisher instance;
}
