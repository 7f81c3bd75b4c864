/*
 * Maps the language interactor and repository interfaces to their implementations, one of each per
 * component, and adds LangViewModel to the ViewModel map.
 */
package com.galvenor.fluentu.dagger.component

import androidx.lifecycle.ViewModel
import com.galvenor.fluentu.dagger.annotation.ScreenScope
import com.galvenor.fluentu.dagger.annotation.ViewModelKey
import com.galvenor.fluentu.interactors.ILangsInteractor
import com.galvenor.fluentu.interactors.LangsInteractor
import com.galvenor.fluentu.repository.ILangsRepository
import com.galvenor.fluentu.repository.LangsRepository
import com.galvenor.fluentu.ui.langs.LangViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
abstract class LangsScreenModule {

    @ScreenScope
    @Binds
    abstract fun langsInteractor(interactor: LangsInteractor): ILangsInteractor

    /**
     * Scoped like the interactor, so the repository is created once per component and shared by
     * everything in the graph that asks for ILangsRepository.
     */
    @ScreenScope
    @Binds
    abstract fun langsRepository(interactor: LangsRepository): ILangsRepository

    @ViewModelKey(LangViewModel::class)
    @Binds
    @IntoMap
    abstract fun langsViewModel(viewModel: LangViewModel): ViewModel
}
