/*
 * Assignments subgraph that injects AssignmentsFragment under @BrowseScope, using
 * AssignmentsModule and the bindings ApplicationComponent exposes.
 */
package com.galvenor.fluentu.dagger.component;

import com.galvenor.fluentu.dagger.annotation.BrowseScope;
import com.galvenor.fluentu.dagger.module.AssignmentsModule;
import com.galvenor.fluentu.ui.main_flow.assignments.AssignmentsFragment;

import dagger.Component;

@BrowseScope
@Component(dependencies = ApplicationComponent.class, modules = AssignmentsModule.class)
public interface AssignmentsComponent {

    void inject(AssignmentsFragment fragment);
}
