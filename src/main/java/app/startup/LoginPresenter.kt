/*
 * Login presenter type: a DataView over LoginView with no members of its own.
 */
package app.startup

import app.base.DataView

interface LoginPresenter : DataView<LoginView>
