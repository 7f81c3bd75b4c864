package app.addto

/**
 * Presenter contract of the add-to dialogs; the dialogs reach the presenter's state through the
 * implementing class.
 */
interface CreateFlashcardPresenterContract
