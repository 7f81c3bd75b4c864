/*
 * Builds a per-screen Dagger graph for the explore screen from objects taken off the application
 * component, and exposes a ViewModelFactory whose map holds the ViewModels bound in
 * ExploreScreenModule. Callers use create(), which feeds six app-level objects into the builder
 * and then builds. Each call yields a new component, so ScreenScope objects are shared only within
 * that one component.
 */
package com.galvenor.fluentu.dagger.component

import com.galvenor.fluentu.FluentUApplication
import com.galvenor.fluentu.dagger.ViewModelFactory
import com.galvenor.fluentu.dagger.annotation.ScreenScope
import com.galvenor.fluentu.db.dao.DaoSession
import com.galvenor.fluentu.interactors.EventsInteractor
import com.galvenor.fluentu.interactors.interfaces.IAccessCheckInteractor
import com.galvenor.fluentu.utils.ImageUrlBuilder
import com.galvenor.fluentu.utils.SharedHelper
import com.galvenor.fluentu.utils.rxbus.RxBus
import dagger.BindsInstance
import dagger.Component

@ScreenScope
@Component(modules = [ExploreScreenModule::class])
interface ExploreScreenComponent {

    fun viewModelFactory(): ViewModelFactory

    @Component.Builder
    interface Builder {
        fun build(): ExploreScreenComponent

        @BindsInstance
        fun database(db: DaoSession): Builder

        @BindsInstance
        fun imageBuilder(imageUrlBuilder: ImageUrlBuilder): Builder

        @BindsInstance
        fun sharedHelper(helper: SharedHelper): Builder

        @BindsInstance
        fun rxBus(rxBus: RxBus): Builder

        @BindsInstance
        fun eventsInteractor(eventInteractor: EventsInteractor): Builder

        @BindsInstance
        fun accessCheckInteractor(accessCheckInteractor: IAccessCheckInteractor): Builder

    }

    companion object {
        fun create(): ExploreScreenComponent {
            // Throws NullPointerException if the application component is not yet set, so create
            // must run after it is initialised.
            val appComponent = FluentUApplication.appComponent!!
            // Every @BindsInstance setter must be called before build, or the generated builder
            // throws IllegalStateException.
            return DaggerExploreScreenComponent.builder()
                    .database(appComponent.daoSession)
                    .imageBuilder(appComponent.imageUrlBuilderContent)
                    .sharedHelper(appComponent.sharedHelper())
                    .rxBus(appComponent.rxBus)
                    .eventsInteractor(appComponent.eventsInteractor())
                    .accessCheckInteractor(appComponent.accessCheckInteractor())
                    .build()
        }
    }
}
