/*
 * Declares a single shared publisher for events carrying nullable Int values.
 */
package app.events

import com.instabug.library.core.eventbus.eventpublisher.AbstractEventPublisher

object IntegerEventPublisher : AbstractEventPublisher<Int?>()
