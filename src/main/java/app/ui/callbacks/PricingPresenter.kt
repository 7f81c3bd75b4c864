package app.ui.callbacks

/**
 * Marks a screen presenter of this package; it declares no members of its own.
 */
interface PricingPresenter
