/*
 * A game entity that also holds a map from Long keys to lists of WordViewModel. The map is null
 * until setFakeResults stores one, and it is kept as given.
 */
package com.galvenor.fluentu.ui.learn.model;

import com.galvenor.fluentu.ui.common.model.WordViewModel;

import java.util.List;
import java.util.Map;

public class CQ3Entity extends GameEntity {


    private Map<Long, List<WordViewModel>> fakeResults;

    public CQ3Entity(int type, long captionId) {
        super(type, captionId);
    }

    public Map<Long, List<WordViewModel>> getFakeResults() {
        return fakeResults;
    }

    public void setFakeResults(Map<Long, List<WordViewModel>> fakeResults) {
        this.fakeResults = fakeResults;
    }
}
