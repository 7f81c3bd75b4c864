/*
 * Binds IAssignmentsPresenter to AssignmentsPresenter, so any request for the interface is met by
 * the concrete presenter Dagger constructs.
 */
package com.galvenor.fluentu.dagger.module;

import com.galvenor.fluentu.ui.main_flow.assignments.AssignmentsPresenter;
import com.galvenor.fluentu.ui.main_flow.assignments.IAssignmentsPresenter;

import dagger.Binds;

@dagger.Module
public abstract class AssignmentsModule {
    @Binds
    abstract IAssignmentsPresenter assignmentsPresenter(AssignmentsPresenter presenter);
}
