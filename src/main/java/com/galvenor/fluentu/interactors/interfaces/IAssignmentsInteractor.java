/*
 * Declares a stream of the user's assignments and a sync stream that emits a Boolean result.
 */
package com.galvenor.fluentu.interactors.interfaces;

import com.galvenor.fluentu.ui.main_flow.assignments.AssignmentModel;

import io.reactivex.Observable;

import java.util.List;

public interface IAssignmentsInteractor {
    Observable<List<AssignmentModel>> queryUserAssignments();

    Observable<Boolean> syncAssignments();
}
