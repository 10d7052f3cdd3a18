/*
 * Completes a file message send by handling the socket reply. A success must carry a
 * ReceivedNewMessageCommand, and the message built from it must be a BaseFileMessage; any other
 * payload becomes a failure with code 6. For the current user's own messages, the user's
 * properties are refreshed from the message's sender. For group or feed channels, a channel update
 * runs, and a channel event is broadcast when that update returns true. Every outcome goes through
 * processResult. A success is marked SUCCEEDED and passed on. A failure is reported as a FAILED
 * copy of the queued item's pending message.
 */
package com.sendbird.android.internal.message;

import coil.network.EmptyNetworkObserver;

import com.sendbird.android.channel.BaseChannel;
import com.sendbird.android.channel.FeedChannel;
import com.sendbird.android.channel.GroupChannel;
import com.sendbird.android.exception.SendbirdException;
import com.sendbird.android.exception.SendbirdNetworkException;
import com.sendbird.android.internal.channel.ChannelManager;
import com.sendbird.android.internal.channel.ChannelManager$handleJoinEvent$4;
import com.sendbird.android.internal.log.Logger;
import com.sendbird.android.internal.network.client.ResponseHandler;
import com.sendbird.android.internal.network.commands.ws.ReceiveSBCommand;
import com.sendbird.android.internal.network.commands.ws.ReceivedNewMessageCommand;
import com.sendbird.android.internal.network.commands.ws.SendBaseMessageCommand;
import com.sendbird.android.internal.network.commands.ws.SendFileMessageCommand;
import com.sendbird.android.internal.utils.Response;
import com.sendbird.android.internal.utils.Response$Failure;
import com.sendbird.android.internal.utils.Response$Success;
import com.sendbird.android.message.BaseFileMessage;
import com.sendbird.android.message.BaseMessage;
import com.sendbird.android.message.BaseMessage$Companion;
import com.sendbird.android.message.SendingStatus;
import com.sendbird.android.user.Sender;
import com.sendbird.android.user.User;

import kotlin.jvm.functions.Function3;

import org.slf4j.helpers.Util;

import unnamed.ChallengeBannerComposableKt$ChallengeBannerContent$1$1;

public final class FileMessageCommandQueue$sendFileMessage$$inlined$sendMessage$1 implements ResponseHandler {
    /**
     * Used only to build the error text when the reply has the wrong type.
     */
    public final SendBaseMessageCommand $command;

    public final ChannelManager this$0;

    public final BaseChannel $channel;

    /**
     * Invoked with the message, the exception or null, and the fromFallbackApi flag as a Boolean.
     */
    public final Function3 $onFinished$inlined;

    /**
     * Its pendingMessage is the template for failure reports.
     */
    public final FileMessageCommandQueue$Item $item$inlined;

    public FileMessageCommandQueue$sendFileMessage$$inlined$sendMessage$1(SendFileMessageCommand sendFileMessageCommand, ChannelManager channelManager, BaseChannel baseChannel, ChallengeBannerComposableKt$ChallengeBannerContent$1$1 onFinished, FileMessageCommandQueue$Item item) {
        this.$command = sendFileMessageCommand;
        this.this$0 = channelManager;
        this.$channel = baseChannel;
        this.$onFinished$inlined = onFinished;
        this.$item$inlined = item;
    }

    @Override
    public final void onResult(Response response) {
        if (response instanceof Response$Success) {
            final Object value = ((Response$Success) response).value;
            if (!(value instanceof ReceivedNewMessageCommand)) {
                // The payload is not a received command here, so fromFallbackApi is reported as
                // false.
                Response$Failure failure = new Response$Failure(new SendbirdNetworkException(6, "Failed to parse response in sendMessage(). sendCommand=" + this.$command.getPayload() + ", received=" + value), false);
                Logger.w(failure.e.getMessage());
                processResult$sendbird_release(failure, false);
            } else {
                try {
                    ChannelManager channelManager = this.this$0;
                    final ReceivedNewMessageCommand command2 = (ReceivedNewMessageCommand) ((Response$Success) response).value;
                    final BaseChannel baseChannel = this.$channel;
                    Logger.dev("handleNewMessageSent(command: " + command2 + ", channel: " + baseChannel.summarizedToString$sendbird_release() + ")");
                    // Builds the message from the command payload using the manager's context.
                    final BaseMessage message = EmptyNetworkObserver.createMessage$sendbird_release(channelManager.context, channelManager, command2);
                    if (!(message instanceof BaseFileMessage)) {
                        SendbirdNetworkException e = new SendbirdNetworkException(6, "Failed to create BaseMessage in handleNewMessageResponse() with command [" + command2.payload + "]");
                        Logger.w(e.getMessage());
                        // Thrown inside the try, so the catch below turns it into a failure. That
                        // failure keeps the received command's fromFallbackApi.
                        throw e;
                    }
                    User currentUser = channelManager.context.currentUser;
                    BaseMessage.Companion_2.getClass();
                    // own messages carry fresh sender data for the current user
                    if (BaseMessage$Companion.belongsTo(message, currentUser)) {
                        Sender sender = message._sender;
                        // Sender and user are both null-checked; if either is missing, the refresh
                        // is skipped.
                        if (sender != null && currentUser != null) {
                            currentUser.updateProperties$sendbird_release(sender);
                        }
                    }
                    if ((baseChannel instanceof GroupChannel) || (baseChannel instanceof FeedChannel)) {
                        // The channel update's Boolean result decides whether to broadcast; a null
                        // result counts as false.
                        Boolean bool = (Boolean) Util.eitherGroupOrFeed(baseChannel, new MessageManagerImpl$sendUserMessage$$inlined$sendMessage$1$1(message, channelManager, baseChannel, 1));
                        if (bool != null ? bool.booleanValue() : false) {
                            channelManager.broadcast$sendbird_release(new ChannelManager$handleJoinEvent$4(baseChannel, 19), true);
                        }
                    }
                    // The reported flag is taken from the received command, not from the request.
                    processResult$sendbird_release(new Response$Success(message), ((ReceiveSBCommand) ((Response$Success) response).value).fromFallbackApi);
                } catch (SendbirdException e) {
                    processResult$sendbird_release(new Response$Failure(e, false), ((ReceiveSBCommand) value).fromFallbackApi);
                }
            }
        } else if (response instanceof Response$Failure) {
            // Transport failures pass through unchanged, with their own fromFallbackApi.
            processResult$sendbird_release(response, ((Response$Failure) response).fromFallbackApi);
        }
    }

    /**
     * Turns the outcome into one onFinished call. A response of neither type invokes nothing.
     */
    private void processResult$sendbird_release(Response response, boolean z) {
        Logger.dev("send command result: " + response + ", fromFallbackApi: " + z);
        if (response instanceof Response$Success) {
            // Every success passed here holds a BaseFileMessage, since onResult checks the type
            // first.
            final BaseFileMessage result = (BaseFileMessage) ((Response$Success) response).value;
            result.setSendingStatus$sendbird_release(SendingStatus.SUCCEEDED);
            this.$onFinished$inlined.invoke(result, null, Boolean.valueOf(z));
        } else if (response instanceof Response$Failure) {
            // report a failed copy of the pending message
            final BaseMessage result2 = this.$item$inlined.pendingMessage.copy$sendbird_release();
            result2.setSendingStatus$sendbird_release(SendingStatus.FAILED);
            SendbirdException sendbirdException = ((Response$Failure) response).e;
            // Copying the exception's code onto the failed message lets callers read the cause
            // from the message alone.
            result2._errorCode = sendbirdException.code;
            this.$onFinished$inlined.invoke(result2, sendbirdException, Boolean.valueOf(z));
        }
    }
}
