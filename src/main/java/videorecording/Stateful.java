package videorecording;

/**
 * Items which have a start/stop state.
 */
public interface Stateful<V> {

    void start();

    void stop();

    /**
     * @return true if active, false otherwise.
     */
    boolean isActive();

    /**
     * Passes a state value of type V to the item.
     */
    void onEvent(V state);
}
