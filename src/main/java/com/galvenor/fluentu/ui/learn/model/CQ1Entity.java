/*
 * A game entity that also holds a list of LearnCaptionModel items, which is null until
 * setFakeResults stores one; the constructor only forwards type and id.
 */
package com.galvenor.fluentu.ui.learn.model;

import com.galvenor.fluentu.utils.game.plan.LearnCaptionModel;

import java.util.List;

public class CQ1Entity extends GameEntity {

    private List<LearnCaptionModel> fakeResults;

    public CQ1Entity(int type, long captyionId) {
        super(type, captyionId);
    }

    public List<LearnCaptionModel> getFakeResults() {
        return fakeResults;
    }

    public void setFakeResults(List<LearnCaptionModel> fakeResults) {
        this.fakeResults = fakeResults;
    }
}
