package rating

/**
 * Ratings store a browse interactor hands out; sync brings its ratings up to date.
 */
interface RatingInteractor {
    fun sync()
}
