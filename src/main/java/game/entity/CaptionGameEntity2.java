/*
 * Game entry that adds a publicly settable list of LearnCaptionModel captions, which is null until
 * assigned.
 */
package game.entity;

import com.galvenor.fluentu.utils.game.plan.LearnCaptionModel;

import java.util.List;

public final class CaptionGameEntity2 extends GameEntry {

    public List<LearnCaptionModel> captions;

    public CaptionGameEntity2(int type, long itemId) {
        super(type, itemId);
    }
}
