/*
 * Wraps a caption, definition or word entity as one cheat mode row, with the ids of the question
 * types picked for it. getId reads the pk through an instanceof check on those three entity types,
 * and any other object, null included, gives null.
 */
package com.galvenor.fluentu.ui.learn.cheat_mode;

import com.galvenor.fluentu.db.dao.FCaption;
import com.galvenor.fluentu.db.dao.FDefinition;
import com.galvenor.fluentu.db.dao.FWord;

import java.util.ArrayList;
import java.util.List;

/**
 * One row of the cheat mode list: a word, definition or caption of the content, with the question
 * types picked for it. A row with picked questions counts as selected.
 */
public class CheatItem {
    private final Object item;
    private List<Integer> questionList = new ArrayList<>();

    public CheatItem(Object item) {
        this.item = item;
    }

    public Object getItem() {
        return item;
    }

    /**
     * The database pk of the wrapped entity, or null for an empty row.
     */
    public Long getId() {
        if (item instanceof FCaption) {
            return ((FCaption) item).getPk();
        } else if (item instanceof FDefinition) {
            return ((FDefinition) item).getPk();
        } else if (item instanceof FWord) {
            return ((FWord) item).getPk();
        }
        return null;
    }

    public List<Integer> getQuestionList() {
        return questionList;
    }

    public void setQuestionList(List<Integer> questionList) {
        // A null list is stored as an empty one, so getQuestionList never returns null.
        this.questionList = questionList != null ? questionList : new ArrayList<>();
    }
}
