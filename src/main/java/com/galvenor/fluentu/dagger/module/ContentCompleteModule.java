/*
 * Binds two presenter interfaces to their implementation classes, so Dagger can supply
 * ContentCompletePresenter and CourseCompletePresenter without provider code. Each implementation
 * needs a constructor that Dagger can inject.
 */
package com.galvenor.fluentu.dagger.module;

import com.galvenor.fluentu.ui.content_complete.ContentCompletePresenter;
import com.galvenor.fluentu.ui.content_complete.ContentCompletePresenterImpl;
import com.galvenor.fluentu.ui.content_complete.CourseCompletePresenter;
import com.galvenor.fluentu.ui.content_complete.CourseCompletePresenterImpl;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class ContentCompleteModule {
    @Binds
    public abstract ContentCompletePresenter provideContentCompletePresenter(ContentCompletePresenterImpl contentCompletePresenter);

    @Binds
    public abstract CourseCompletePresenter provideCourseCompletePresenter(CourseCompletePresenterImpl courseCompletePresenter);
}
