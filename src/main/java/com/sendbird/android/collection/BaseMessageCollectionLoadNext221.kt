/*
 * Delivers the outcome of a load to an optional handler when run against a collection. The error
 * and result references are read only at call time, so they hold whatever the loader stored before
 * this runs. With no error, the handler gets the loaded messages and any upsertToSentMessages are
 * announced as sent updates; otherwise the handler gets only the error.
 */
package com.sendbird.android.collection

import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.BaseMessagesHandler
import com.sendbird.android.internal.log.Logger
import java.util.concurrent.atomic.AtomicReference

internal class BaseMessageCollectionLoadNext221(
    private val errorRef: AtomicReference<SendbirdException?>,
    private val collection: BaseMessageCollection,
    private val handler: BaseMessagesHandler?,
    private val loadResult: AtomicReference<LoadResult>,
    private val classId: Int,
) : (BaseMessageCollection) -> Unit {
    override fun invoke(it: BaseMessageCollection) {
        val error = errorRef.get()
        if (error == null) {
            handler?.onResult(loadResult.get().messages, null)

            val upsertToSentMessages = loadResult.get().upsertToSentMessages
            if (upsertToSentMessages.isNotEmpty()) {
                // Only classId 0 adds the log line; the notification below happens for every
                // classId.
                if (classId == 0) {
                    Logger.e("notify updated (SENT)")
                }
                collection.notifyMessagesUpdated(CollectionEventSource.EVENT_MESSAGE_SENT, upsertToSentMessages, true)
            }
        } else {
            handler?.onResult(null, error)
        }
    }
}
