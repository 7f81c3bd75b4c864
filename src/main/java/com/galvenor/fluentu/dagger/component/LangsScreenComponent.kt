/*
 * Builds a per-screen Dagger graph for the language screen from application-level objects, and
 * exposes a ViewModelFactory for the ViewModels bound in LangsScreenModule. Unlike the explore
 * component, it also takes a RestClient, the application Context and a settings interactor.
 */
package com.galvenor.fluentu.dagger.component

import android.content.Context
import com.galvenor.fluentu.FluentUApplication
import com.galvenor.fluentu.dagger.ViewModelFactory
import com.galvenor.fluentu.dagger.annotation.ScreenScope
import com.galvenor.fluentu.db.dao.DaoSession
import com.galvenor.fluentu.interactors.interfaces.SettingsInteractor
import com.galvenor.fluentu.net.RestClient
import com.galvenor.fluentu.utils.SharedHelper
import com.galvenor.fluentu.utils.rxbus.RxBus
import dagger.BindsInstance
import dagger.Component

@ScreenScope
@Component(modules = [LangsScreenModule::class])
interface LangsScreenComponent {

    fun viewModelFactory(): ViewModelFactory

    @Component.Builder
    interface Builder {
        fun build(): LangsScreenComponent

        @BindsInstance
        fun database(db: DaoSession): Builder

        @BindsInstance
        fun sharedHelper(helper: SharedHelper): Builder

        @BindsInstance
        fun restClient(client: RestClient): Builder

        /**
         * Receives appComponent.appContext, so anything in this graph that injects Context gets
         * that object.
         */
        @BindsInstance
        fun context(context: Context): Builder

        @BindsInstance
        fun rxBus(rxBus: RxBus): Builder

        @BindsInstance
        fun settingsInteractor(settingsInteractor: SettingsInteractor): Builder
    }

    companion object {
        fun create(): LangsScreenComponent {
            // A null application component fails here with NullPointerException, before any setter
            // runs.
            val appComponent = FluentUApplication.appComponent!!
            // All six setters must be called before build, or the generated builder throws
            // IllegalStateException; each call returns a fresh component with its own ScreenScope
            // instances.
            return DaggerLangsScreenComponent.builder()
                    .database(appComponent.daoSession)
                    .sharedHelper(appComponent.sharedHelper())
                    .restClient(appComponent.restClient())
                    .context(appComponent.appContext)
                    .rxBus(appComponent.rxBus)
                    .settingsInteractor(appComponent.settingsInteractor())
                    .build()
        }
    }
}
