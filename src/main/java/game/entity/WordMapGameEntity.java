/*
 * Game entry holding word view-model lists keyed by a Long id; the map stays null until set.
 */
package game.entity;

import com.galvenor.fluentu.ui.common.model.WordViewModel;

import java.util.List;
import java.util.Map;

public final class WordMapGameEntity extends GameEntry
{
    public Map<Long, List<WordViewModel>> wordsById;

	public WordMapGameEntity(int type, long itemId)
	{
		super(type, itemId);
	}
}
