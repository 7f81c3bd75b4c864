/*
 * Tells Dagger which concrete presenter to supply when code asks for one of ten presenter
 * interfaces. These cover the in-between screens, playlists, rating and already-known content.
 * Dagger never calls these abstract methods. It reads each parameter type as the implementation
 * and each return type as the interface, then generates the wiring. Every implementation class
 * needs an injectable constructor or its own binding in the graph, or the build fails.
 */
package com.galvenor.fluentu.dagger.module

import com.galvenor.fluentu.ui.alreadyknown.AlreadyKnownPresenter
import com.galvenor.fluentu.ui.alreadyknown.IAlreadyKnownPresenter
import com.galvenor.fluentu.ui.inbetween_flow.InbetweenPresenter
import com.galvenor.fluentu.ui.inbetween_flow.InbetweenPresenterImpl
import com.galvenor.fluentu.ui.inbetween_flow.course.InbetweenCoursePresenter
import com.galvenor.fluentu.ui.inbetween_flow.course.InbetweenCoursePresenterImpl
import com.galvenor.fluentu.ui.inbetween_flow.detail.ContentDetailPresenter
import com.galvenor.fluentu.ui.inbetween_flow.detail.IContentDetailPresenter
import com.galvenor.fluentu.ui.inbetween_flow.flashcard.InbetweenFlashcardPresenter
import com.galvenor.fluentu.ui.inbetween_flow.flashcard.InbetweenFlashcardPresenterImpl
import com.galvenor.fluentu.ui.inbetween_flow.myvocab_rfr.InbetweenMyVocabPresenter
import com.galvenor.fluentu.ui.inbetween_flow.myvocab_rfr.InbetweenMyVocabPresenterImpl
import com.galvenor.fluentu.ui.inbetween_flow.myvocab_rfr.InbetweenRfrSetPresenter
import com.galvenor.fluentu.ui.inbetween_flow.myvocab_rfr.InbetweenRfrSetPresenterImpl
import com.galvenor.fluentu.ui.inbetween_flow.rate_content.IRateContentPresenter
import com.galvenor.fluentu.ui.inbetween_flow.rate_content.RateContentPresenter
import com.galvenor.fluentu.ui.playlist.AddToPlaylistPresenter
import com.galvenor.fluentu.ui.playlist.IAddToPlaylistPresenter
import com.galvenor.fluentu.ui.playlist.INewPlaylistPresenter
import com.galvenor.fluentu.ui.playlist.NewPlaylistPresenter

import dagger.Binds
import dagger.Module

@Module
abstract class InbetweenModule {
    @Binds
    abstract fun provideInbetweenPresenter(inbetweenPresenter: InbetweenPresenterImpl): InbetweenPresenter

    @Binds
    abstract fun provideInbetweenFlashcardPresenter(inbetweenPresenter: InbetweenFlashcardPresenterImpl): InbetweenFlashcardPresenter

    @Binds
    abstract fun provideInbetweenRfrPresenter(inbetweenPresenter: InbetweenRfrSetPresenterImpl): InbetweenRfrSetPresenter

    /**
     * Dagger ignores method names, so this binding serves InbetweenMyVocabPresenter whatever the
     * method is called; only the parameter and return types count.
     */
    @Binds
    abstract fun provideInbetweenDeckPresenter(inbetweenPresenter: InbetweenMyVocabPresenterImpl): InbetweenMyVocabPresenter

    @Binds
    abstract fun provideInbetweenCoursePresenter(inbetweenPresenter: InbetweenCoursePresenterImpl): InbetweenCoursePresenter

    @Binds
    abstract fun provideContentDetailPresenter(presenter: ContentDetailPresenter): IContentDetailPresenter

    @Binds
    abstract fun providePlaylistPresenter(presenter: NewPlaylistPresenter): INewPlaylistPresenter

    @Binds
    abstract fun provideAddToPlatlistPresenter(presenter: AddToPlaylistPresenter): IAddToPlaylistPresenter

    @Binds
    abstract fun provideRateContentPresenter(presenter: RateContentPresenter): IRateContentPresenter

    /**
     * No scope annotation appears here, so each request gets a new implementation instance unless
     * the implementation class itself is scoped.
     */
    @Binds
    abstract fun provideAlreadyKnownPresenter(presenter: AlreadyKnownPresenter): IAlreadyKnownPresenter
}
