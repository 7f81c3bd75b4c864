/*
 * A game entity that also holds a list of DefinitionViewModel items, which is null until
 * setFakeResults stores one; the constructor passes type and definition id to GameEntity.
 */
package com.galvenor.fluentu.ui.learn.model;

import com.galvenor.fluentu.ui.common.model.DefinitionViewModel;

import java.util.List;

public class WQ1Entity extends GameEntity {

    private List<DefinitionViewModel> fakeResults;

    public WQ1Entity(int type, long definitionId) {
        super(type, definitionId);
    }

    public List<DefinitionViewModel> getFakeResults() {
        return fakeResults;
    }

    public void setFakeResults(List<DefinitionViewModel> fakeResults) {
        this.fakeResults = fakeResults;
    }
}
