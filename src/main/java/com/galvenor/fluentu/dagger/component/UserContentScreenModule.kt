/*
 * Registers UserContentViewModel in the ViewModel map under its class key, and binds the user
 * content interactor interface to its implementation.
 */
package com.galvenor.fluentu.dagger.component

import androidx.lifecycle.ViewModel
import com.galvenor.fluentu.dagger.annotation.ScreenScope
import com.galvenor.fluentu.dagger.annotation.ViewModelKey
import com.galvenor.fluentu.interactors.mycontent.IUserContentInteractor
import com.galvenor.fluentu.interactors.mycontent.UserContentInteractorImpl
import com.galvenor.fluentu.viewmodels.UserContentViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
abstract class UserContentScreenModule {

    /**
     * ScreenScope gives one UserContentInteractorImpl per component, shared by every ViewModel
     * that component builds.
     */
    @ScreenScope
    @Binds
    abstract fun userContentInteractor(interactor: UserContentInteractorImpl): IUserContentInteractor

    @ViewModelKey(UserContentViewModel::class)
    @Binds
    @IntoMap
    abstract fun userContentViewModel(viewModel: UserContentViewModel): ViewModel
}
