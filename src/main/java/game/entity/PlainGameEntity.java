/*
 * Game entry adding nothing to GameEntry beyond its type and item id.
 */
package game.entity;

public final class PlainGameEntity extends GameEntry {

    public PlainGameEntity(int type, long itemId) {
        super(type, itemId);
    }
}
