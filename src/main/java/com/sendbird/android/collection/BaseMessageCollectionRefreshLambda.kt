/*
 * Reacts to a channel refresh in one of two modes, chosen by classId. With 0, the argument is the
 * refreshed GroupChannel, and the collection is told either that the channel is gone or that it
 * changed, with a mute check added for muted users. With any other classId, the argument is a
 * collection handler, and the update is pushed to it. Group handlers receive onChannelUpdated.
 * Feed view-model handlers instead get their view model's channel set into channelUpdated while
 * holding the model's lock.
 */
package com.sendbird.android.collection

import com.sendbird.android.channel.FeedChannel
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.handler.BaseMessageCollectionHandler
import com.sendbird.android.handler.MessageCollectionHandler
import com.sendbird.android.user.MemberState
import com.sendbird.android.user.MutedState
import com.sendbird.uikit.log.Logger
import com.sendbird.uikit.vm.FeedNotificationChannelViewModel
import com.sendbird.uikit.vm.FeedNotificationChannelViewModelHandler
import kotlin.jvm.internal.Lambda

class BaseMessageCollectionRefreshLambda(
    private val collection: BaseMessageCollection,
    private val collectionEventSource: CollectionEventSource,
    private val classId: Int
) : Lambda<Unit>(1), Function1<Any, Unit> {
    // classId 0 receives the refreshed GroupChannel, any other value receives a collection handler
    override fun invoke(objc: Any) {
        when (classId) {
            0 -> {
                // If classId is 0 and the argument is not a GroupChannel, this cast throws
                // ClassCastException.
                val groupChannel = objc as GroupChannel
                if(groupChannel.myMemberState.equals((MemberState.NONE))) {
                    // A member state of NONE means the current user is no longer in the channel,
                    // so the collection reports a deletion. It uses the URL of the collection's
                    // own channel, not the one from the passed object.
                    this.collection.notifyChannelDeleted(this.collectionEventSource, this.collection._channel.url);
                } else {
                    collection.notifyChannelUpdated(collectionEventSource);
                    if(groupChannel.myMutedState.equals(MutedState.MUTED)) {
                        this.collection.checkMutedInfo(MutedState.MUTED);
                    }
                }
                // Without this return, execution would fall through and cast the GroupChannel to a
                // handler below, which would throw.
                return;
            }
        }

        // Reached only for a non-zero classId. A non-handler argument throws ClassCastException
        // here.
        val handler = objc as BaseMessageCollectionHandler
        if(handler is MessageCollectionHandler) {
            if(collection._channel is GroupChannel) {
                handler.onChannelUpdated(GroupChannelContext(this.collectionEventSource), this.collection._channel as GroupChannel);
            }
        } else if(handler is FeedNotificationChannelViewModelHandler) {
            if (collection._channel is FeedChannel) {
                Logger.d(">> FeedNotificationChannelViewModel::onChannelUpdated() from=%s, url=%s", collectionEventSource, (collection._channel as FeedChannel).groupChannel._url)
                val model: FeedNotificationChannelViewModel = handler.viewModel
                // Locking on the view model serialises this update with any other code that
                // synchronises on the same model instance.
                synchronized(model) {
                    Logger.d(">> FeedNotificationChannelViewModel::notifyChannelDataChanged()")
                    model.channelUpdated.setValue(model.channel)
                }
            }
        }
    }
}
