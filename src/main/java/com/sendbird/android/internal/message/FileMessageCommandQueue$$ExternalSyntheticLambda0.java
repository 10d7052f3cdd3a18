/*
 * Sends a file message through the request queue instead of the socket command, blocking until the
 * queue answers. It builds a SendFileMessageRequest from two sources: the send command's message
 * fields and the fields of its uploadable file info. The current user and the request queue both
 * come from the context held in the metadata's keyType. A success body is turned back into a JSON
 * string inside a ReceivedFileMessageCommand. A failure rethrows the response's own exception.
 */
package com.sendbird.android.internal.message;

import bo.app.l0$$ExternalSyntheticOutline0;

import com.google.protobuf.MapEntryLite$Metadata;
import com.sendbird.android.exception.SendbirdException;
import com.sendbird.android.internal.main.SendbirdContext;
import com.sendbird.android.internal.network.RequestQueue;
import com.sendbird.android.internal.network.RequestQueueImpl;
import com.sendbird.android.internal.network.commands.api.message.SendFileMessageRequest;
import com.sendbird.android.internal.network.commands.ws.CommandFallbackApiHandler;
import com.sendbird.android.internal.network.commands.ws.ReceivedFileMessageCommand;
import com.sendbird.android.internal.network.commands.ws.SendFileMessageCommand;
import com.sendbird.android.internal.utils.Response;
import com.sendbird.android.internal.utils.Response$Failure;
import com.sendbird.android.internal.utils.Response$Success;
import com.sendbird.android.shadow.com.google.gson.JsonObject;
import com.sendbird.android.user.User;

import bolts.ExecutorException;

public final class FileMessageCommandQueue$$ExternalSyntheticLambda0 implements CommandFallbackApiHandler {
    /**
     * Its keyType is cast to SendbirdContext on each call, so it must hold one.
     */
    public final MapEntryLite$Metadata f$0;

    /**
     * Source of the request id, channel URL, message fields and upload info.
     */
    public final SendFileMessageCommand f$1;

    /**
     * Passed unchanged as the request's first constructor argument.
     */
    public final boolean f$2;

    public FileMessageCommandQueue$$ExternalSyntheticLambda0(MapEntryLite$Metadata metadata, SendFileMessageCommand sendFileMessageCommand, boolean z) {
        this.f$0 = metadata;
        this.f$1 = sendFileMessageCommand;
        this.f$2 = z;
    }

    @Override
    public final ReceivedFileMessageCommand runFallbackApi() throws SendbirdException {
        final MapEntryLite$Metadata metadata = this.f$0;
        final boolean isFallback = this.f$2;
        final SendFileMessageCommand sendFileMessageCommand = this.f$1;
        // The user is read when the fallback runs, not when the handler is built, so a user change
        // in between is picked up.
        final User currentUser = ((SendbirdContext) metadata.keyType).currentUser;
        final UploadableFileUrlInfo uploadInfo = sendFileMessageCommand.uploadableFileUrlInfo;
        // the uploaded file's size is used unless it is unknown (-1)
        final int size = uploadInfo.fileSize == -1 ? sendFileMessageCommand.fileSize : uploadInfo.fileSize;
        // Example: an upload fileSize of -1 and a command fileSize of 2048 send 2048, while an
        // upload fileSize of 1000 sends 1000 whatever the command holds.
        final SendFileMessageRequest request = new SendFileMessageRequest(
                isFallback,
                sendFileMessageCommand.requestId,
                sendFileMessageCommand.parentMessageId,
                sendFileMessageCommand.channelUrl,
                uploadInfo.fileUrl,
                uploadInfo.fileName,
                size,
                uploadInfo.fileType,
                sendFileMessageCommand.customType,
                sendFileMessageCommand.data,
                uploadInfo.thumbnails,
                uploadInfo.requireAuth,
                sendFileMessageCommand.mentionType,
                sendFileMessageCommand.mentionedUserIds,
                sendFileMessageCommand.pushNotificationDeliveryOption,
                sendFileMessageCommand.metaArrays,
                sendFileMessageCommand.appleCriticalAlertOptions,
                sendFileMessageCommand.replyToChannel,
                sendFileMessageCommand.isPinnedMessage,
                sendFileMessageCommand.uploadableFileUrlInfoList,
                currentUser
        );
        Response response;
        try {
            RequestQueue requestQueue = ((SendbirdContext) metadata.keyType).getRequestQueue();
            // get() blocks the calling thread until the queue delivers a Response. The request's
            // own requestId is passed along with it to send.
            response = (Response) ((RequestQueueImpl) requestQueue).send(request, request.requestId).get();
        } catch (Exception e) {
            // Any exception from sending or waiting, interruption included, is wrapped with code
            // 0, so the caller sees a single exception type.
            throw new SendbirdException(e, 0);
        }
        if (response instanceof Response$Success) {
            String json = ((JsonObject) ((Response$Success) response).value).toString();
            // Only the JSON text is passed on, together with the literal arguments true and 0.
            return new ReceivedFileMessageCommand(json, true, 0);
        }
        if (response instanceof Response$Failure) {
            // The failure's exception is rethrown as is, keeping its original code.
            throw ((Response$Failure) response).e;
        }
        // a response is always a success or a failure
        throw new ExecutorException((l0$$ExternalSyntheticOutline0) null);
    }
}
