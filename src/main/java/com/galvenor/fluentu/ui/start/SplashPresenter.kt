package com.galvenor.fluentu.ui.start

import android.net.Uri
import com.galvenor.fluentu.ui.Presenter

/**
 * Presenter contract for the splash screen, bound to SplashView.
 */
interface SplashPresenter : Presenter<SplashView?> {
    fun checkUser()
    fun loadInitialData(uri: Uri?)
}
