/*
 * Extends the browse content item with a due text and a noData flag. The one-argument constructor
 * builds a placeholder that carries only that flag. The FContent and FuFlashcard constructors pass
 * the negated progressPreviosSynced value to the base class and mark the item as having data.
 */
package com.galvenor.fluentu.ui.main_flow.assignments;

import com.galvenor.fluentu.db.dao.FContent;
import com.galvenor.fluentu.db.dao.FuFlashcard;
import com.galvenor.fluentu.ui.main_flow.browse.BrowseContentModel;

public class AssignmentModel extends BrowseContentModel {

    private String due;
    private boolean noData;

    public AssignmentModel(boolean noData) {
        this.noData = noData;
    }

    public AssignmentModel(FContent fContent, boolean progressPreviosSynced) {
        super(fContent, !progressPreviosSynced);
        noData = false;
    }

    public AssignmentModel(FuFlashcard fuFlashcard, boolean progressPreviosSynced) {
        super(fuFlashcard, !progressPreviosSynced);
        noData = false;
    }

    public String getDue() {
        return due;
    }

    public void setDue(String due) {
        this.due = due;
    }

    public boolean isNoData() {
        return noData;
    }

}
