/*
 * Wraps another PositionalDataSource and forwards every call to it, changing only the start
 * position of the initial load. Invalidation state and its callbacks live on the wrapped source,
 * so invalidating that source is what signals anything paging through this wrapper.
 */
package app.content2

import androidx.paging.DataSource.InvalidatedCallback
import androidx.paging.PositionalDataSource
import androidx.paging.PositionalDataSource.LoadInitialCallback
import androidx.paging.PositionalDataSource.LoadInitialParams
import androidx.paging.PositionalDataSource.LoadRangeCallback
import androidx.paging.PositionalDataSource.LoadRangeParams
import kotlin.math.max

class DataSourceWrapper<T : Any>(
    private val m_wrappedSource: PositionalDataSource<T>
) : PositionalDataSource<T>() {

    /**
     * Callbacks registered here are held by the wrapped source, so they fire when that source is
     * invalidated.
     */
    override fun addInvalidatedCallback(onInvalidatedCallback: InvalidatedCallback) {
        m_wrappedSource.addInvalidatedCallback(onInvalidatedCallback)
    }

    override fun isInvalid(): Boolean {
        return m_wrappedSource.isInvalid
    }

    override fun removeInvalidatedCallback(onInvalidatedCallback: InvalidatedCallback) {
        m_wrappedSource.removeInvalidatedCallback(onInvalidatedCallback)
    }

    override fun loadInitial(params: LoadInitialParams, callback: LoadInitialCallback<T>) {
        // Without placeholders, start half a load before the requested position
        val requestedPageOffset = max(
            0,
            ( params.requestedStartPosition
                    - params.requestedLoadSize / 2)
        )
        // Only the start position differs from the caller's params; for example, start 100 with
        // load size 40 becomes 80, while start 10 with the same size becomes 0 because of the
        // clamp.
        val wrappedParams = LoadInitialParams(
                if (params.placeholdersEnabled) params.requestedStartPosition else requestedPageOffset,
                params.requestedLoadSize,
                params.pageSize,
                params.placeholdersEnabled
            )
        m_wrappedSource.loadInitial(
            wrappedParams,
            callback
        )
    }

    override fun loadRange(params: LoadRangeParams, callback: LoadRangeCallback<T>) {
        m_wrappedSource.loadRange(params, callback)
    }
}
