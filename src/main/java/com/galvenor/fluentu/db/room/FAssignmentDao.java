/*
 * Declares the assignment storage operations as abstract methods that a subclass must implement,
 * and adds one concrete method that turns a list of removal models into one delete per item, keyed
 * by id and type.
 */
package com.galvenor.fluentu.db.room;

import com.galvenor.fluentu.net.models.assignments.AssignmentsActionResponse;

import java.util.List;

/**
 * Room DAO of the fassignment table; FAssignmentDao_Impl holds the generated queries and runs
 * deleteAssignmentsInTx inside one transaction.
 */
public abstract class FAssignmentDao {

    public abstract void insertOrReplace(List<? extends FAssignment> items);

    public abstract void insertOrReplace(FAssignment item);

    public abstract void update(FAssignment... items);

    public abstract void clearAll();

    public abstract void deleteAssignment(long id, String type);

    public abstract List<FAssignment> loadAll();

    public abstract List<FAssignment> loadUserAssignments();

    public abstract FAssignment loadUserContentAssignment(long currentContentId);

    public abstract FAssignment loadUserFlashcardAssignment(long currentContentId);

    /**
     * Removes each listed assignment by its id and type.
     */
    public void deleteAssignmentsInTx(List<? extends AssignmentsActionResponse.RemoveAssignmentModel> toRemove) {
        // Each model becomes a separate deleteAssignment(id, type) call, in list order. An empty
        // list deletes nothing, a null list throws NullPointerException, and repeated entries just
        // call delete again for the same key.
        for (AssignmentsActionResponse.RemoveAssignmentModel model : toRemove) {
            deleteAssignment(model.getId(), model.getType());
        }
    }
}
