/*
 * Binds ExploreViewModel into the ViewModel map under its own class key, and maps the explore
 * interactor interface to its implementation.
 */
package com.galvenor.fluentu.dagger.component

import androidx.lifecycle.ViewModel
import com.galvenor.fluentu.dagger.annotation.ScreenScope
import com.galvenor.fluentu.dagger.annotation.ViewModelKey
import com.galvenor.fluentu.interactors.explore.ExploreInteractorImpl
import com.galvenor.fluentu.interactors.explore.IExploreInteractor
import com.galvenor.fluentu.ui.main_flow.explore.ExploreViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
abstract class ExploreScreenModule {

    @ViewModelKey(ExploreViewModel::class)
    @Binds
    @IntoMap
    abstract fun exploreViewModel(viewModel: ExploreViewModel): ViewModel

    /**
     * ScreenScope keeps one ExploreInteractorImpl per component, so every ViewModel built by that
     * component uses the same interactor.
     */
    @ScreenScope
    @Binds
    abstract fun exploreInteractor(interactor: ExploreInteractorImpl): IExploreInteractor

}
