/*
 * Forwards a fixed message list to the captured collection when invoked and ignores the collection
 * passed in. classIds 0, 2, 4 and 6 announce the list as added by a fill; any other classId
 * announces it as updated because the messages were sent.
 */
package com.sendbird.android.collection

import com.sendbird.android.message.BaseMessage

internal class BaseMessageCollectionFillNextGap11(
    private val collection: BaseMessageCollection,
    private val localExcludedMessages: List<BaseMessage>,
    private val classId: Int,
) : (BaseMessageCollection) -> Unit {
    override fun invoke(it: BaseMessageCollection) {
        val afterExcludedMessages = localExcludedMessages
        val self = collection
        when (classId) {
            0, 2, 4, 6 ->
                self.notifyMessagesAdded(
                    CollectionEventSource.MESSAGE_FILL,
                    afterExcludedMessages,
                    true
                )
            else -> self.notifyMessagesUpdated(
                CollectionEventSource.EVENT_MESSAGE_SENT,
                afterExcludedMessages,
                true
            )
        }
    }
}
