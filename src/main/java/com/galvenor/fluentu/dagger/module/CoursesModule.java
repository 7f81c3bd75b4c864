package com.galvenor.fluentu.dagger.module;

import androidx.recyclerview.widget.RecyclerView;

import com.galvenor.fluentu.ui.main_flow.courses.ICoursesPresenter;
import com.galvenor.fluentu.ui.main_flow.courses.adapter.CoursesAdapter;
import com.galvenor.fluentu.ui.main_flow.courses.adapter.CoursesExpandableAdapter;
import com.galvenor.fluentu.ui.main_flow.courses.impl.CoursesPresenter;

import dagger.Binds;
import dagger.Module;

/**
 * Binds ICoursesPresenter to CoursesPresenter and declares RecyclerView.Adapter bindings to
 * CoursesAdapter and CoursesExpandableAdapter. Injection sites ask for the abstract types, and
 * Dagger constructs the concrete classes.
 */
@Module
public abstract class CoursesModule {
    @Binds
    public abstract ICoursesPresenter coursesPresenter(CoursesPresenter bestDecksPresenter);

    @Binds
    public abstract RecyclerView.Adapter coursesAdapter(CoursesAdapter adapter);

    @Binds
    public abstract RecyclerView.Adapter coursesExpandableAdapter(CoursesExpandableAdapter adapter);

}
