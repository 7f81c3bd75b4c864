/*
 * Game entry fixed at type -1; its state is set to 1, the same as the default.
 */
package game.entity;

public final class UnknownGameEntity extends GameEntry {
    public UnknownGameEntity(long itemId) {
        super(-1, itemId);
        state = 1;
    }
}
