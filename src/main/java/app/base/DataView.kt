package app.base

/**
 * View contract for loading a single value of type T and then displaying it.
 */
interface DataView<T> {
    fun showLoading()
    fun hideLoading()
    fun showItems(items: T)
}
