/*
 * Builds a per-screen Dagger graph for the user content screen from seven application-level
 * objects, and exposes a ViewModelFactory covering the ViewModels in UserContentScreenModule.
 * create() is the entry point: it reads the application component, passes each object to its
 * builder setter and builds. Each call gives a new component and new ScreenScope instances.
 */
package com.galvenor.fluentu.dagger.component

import com.galvenor.fluentu.FluentUApplication
import com.galvenor.fluentu.dagger.ViewModelFactory
import com.galvenor.fluentu.dagger.annotation.ScreenScope
import com.galvenor.fluentu.db.dao.DaoSession
import com.galvenor.fluentu.interactors.EventsInteractor
import com.galvenor.fluentu.interactors.interfaces.IAccessCheckInteractor
import com.galvenor.fluentu.interactors.vocabRfr.UserVocabRFRInteractor
import com.galvenor.fluentu.utils.ImageUrlBuilder
import com.galvenor.fluentu.utils.SharedHelper
import com.galvenor.fluentu.utils.rxbus.RxBus
import dagger.BindsInstance
import dagger.Component

@ScreenScope
@Component(modules = [UserContentScreenModule::class])
interface UserContentScreenComponent {

    fun viewModelFactory(): ViewModelFactory

    @Component.Builder
    interface Builder {
        fun build(): UserContentScreenComponent

        @BindsInstance
        fun database(db: DaoSession): Builder

        @BindsInstance
        fun imageBuilder(imageUrlBuilder: ImageUrlBuilder): Builder

        @BindsInstance
        fun sharedHelper(helper: SharedHelper): Builder

        @BindsInstance
        fun rxBus(rxBus: RxBus): Builder

        /**
         * Bound as a ready instance, so this graph never constructs a UserVocabRFRInteractor
         * itself.
         */
        @BindsInstance
        fun vocabRfrInteractor(rfrInteractor: UserVocabRFRInteractor): Builder

        @BindsInstance
        fun accessCheckInteractor(accessCheckInteractor: IAccessCheckInteractor): Builder

        @BindsInstance
        fun eventsInteractor(interactor: EventsInteractor): Builder
    }

    companion object {

        fun create(): UserContentScreenComponent {
            // Throws NullPointerException if called before the application component is set.
            val appComponent = FluentUApplication.appComponent!!
            // The setter order here differs from the Builder declaration and does not matter; what
            // matters is that all seven are called before build, which otherwise throws
            // IllegalStateException.
            return DaggerUserContentScreenComponent.builder()
                    .database(appComponent.daoSession)
                    .imageBuilder(appComponent.imageUrlBuilderContent)
                    .rxBus(appComponent.rxBus)
                    .sharedHelper(appComponent.sharedHelper())
                    .vocabRfrInteractor(appComponent.userVocabRfrInteractor())
                    .accessCheckInteractor(appComponent.accessCheckInteractor())
                    .eventsInteractor(appComponent.eventsInteractor())
                    .build()
        }
    }
}
