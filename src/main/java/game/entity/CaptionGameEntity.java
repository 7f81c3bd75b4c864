/*
 * Game entry with no fields beyond GameEntry's type, item id and state.
 */
package game.entity;

public final class CaptionGameEntity extends GameEntry
{
    public CaptionGameEntity(int type, long itemId)
	{
		super(type, itemId);
	}
}
