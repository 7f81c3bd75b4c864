package app.base

/**
 * View contract for loading a single value of type T and then displaying it.
 */
interface DataView<T> {
    fun showLoading() {}
    fun hideLoading(): Unit = detachView()
    fun showItems(items: T): Unit = attachView(items)
    // Presenters name the same two calls attachView/detachView; each implementer overrides one pair.
    fun attachView(view: T): Unit = showItems(view)
    fun detachView(): Unit = hideLoading()
}
