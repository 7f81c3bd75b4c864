/*
 * Game entry carrying a public list of DefinitionViewModel definitions, which stays null until a
 * caller assigns it.
 */
package game.entity;

import com.galvenor.fluentu.ui.common.model.DefinitionViewModel;

import java.util.List;

public final class DefinitionGameEntity2 extends GameEntry
{
    public List<DefinitionViewModel> definitions;

    public DefinitionGameEntity2(int type, long itemId)
    {
        super(type, itemId);
    }
}
