/*
 * Specializes DataView for presenters that drive a SplashView.
 */
package app.debug

import app.base.DataView

interface SplashPresenter : DataView<SplashView>
