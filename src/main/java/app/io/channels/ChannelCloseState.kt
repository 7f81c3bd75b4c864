/*
 * Holds a volatile closed flag and a volatile slot for a close-wait value, which a field updater
 * can compare-and-set.
 */
package app.io.channels

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

internal class ChannelCloseState {
    @Volatile
    private var closed: Int = 0
    @Volatile
    private var _closeWaitJob: Any? = null

    companion object {

        /**
         * The updater finds _closeWaitJob by name, so renaming that field makes class loading
         * fail.
         */
        private val closeWaitJob: AtomicReferenceFieldUpdater<ChannelCloseState, Any> = AtomicReferenceFieldUpdater.newUpdater(
                ChannelCloseState::class.java,
                Any::class.java,
                "_closeWaitJob");
    }
}
