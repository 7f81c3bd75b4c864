/*
 * Courses subgraph that injects CoursesListFragment under @BrowseScope, using CoursesModule and
 * the bindings ApplicationComponent exposes.
 */
package com.galvenor.fluentu.dagger.component;

import com.galvenor.fluentu.dagger.annotation.BrowseScope;
import com.galvenor.fluentu.dagger.module.CoursesModule;
import com.galvenor.fluentu.ui.main_flow.courses.impl.CoursesListFragment;

import dagger.Component;

@BrowseScope
@Component(dependencies = ApplicationComponent.class, modules = CoursesModule.class)
public interface CoursesComponent {

    void inject(CoursesListFragment fragment);
}
