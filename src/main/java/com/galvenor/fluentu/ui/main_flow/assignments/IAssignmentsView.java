/*
 * Callbacks the assignments presenter uses to push the assignment list, the free-plan flag and
 * per-item progress updates to the screen.
 */
package com.galvenor.fluentu.ui.main_flow.assignments;

import com.galvenor.fluentu.utils.rxbus.events.ContentProgressEvent;

import java.util.List;

public interface IAssignmentsView {
    void showAssignments(List<AssignmentModel> assignments);
    void setFreeUserPlan(boolean freeUserPlan);

    void updateItemProgress(ContentProgressEvent event);

}
