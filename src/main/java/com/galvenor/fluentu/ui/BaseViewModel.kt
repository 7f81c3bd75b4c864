/*
 * Abstract parent for the app's view models that adds nothing to ViewModel.
 */
package com.galvenor.fluentu.ui

import androidx.lifecycle.ViewModel

abstract class BaseViewModel : ViewModel()
