/*
 * Runs the message changelog sync for one channel, paging through the server's changelog and
 * applying each page to the local cache. `checkValid` rejects a data source that has neither a
 * token nor a positive default timestamp. `run` starts from the token-or-timestamp in
 * `tokenDataSource`, then sends each later request with the token the previous page returned. It
 * stops on an empty token, on `hasMore` being false, or when the base loop says to stop. A 400111
 * error drops the stored token and retries, up to three failed attempts in one run.
 */
package com.sendbird.android.internal.caching.sync;

import androidx.appcompat.widget.PopupMenu$1;

import bo.app.l0$$ExternalSyntheticOutline0;

import bolts.ExecutorException;

import coil.Coil;

import com.sendbird.android.channel.BaseChannel;
import com.sendbird.android.channel.OpenChannel;
import com.sendbird.android.exception.SendbirdException;
import com.sendbird.android.exception.SendbirdNetworkException;
import com.sendbird.android.internal.channel.ChannelManager;
import com.sendbird.android.internal.handler.TokenDataSource;
import com.sendbird.android.internal.log.Logger;
import com.sendbird.android.internal.main.SendbirdContext;
import com.sendbird.android.internal.network.client.OkHttpType;
import com.sendbird.android.internal.network.commands.api.message.MessageChangeLogRequest;
import com.sendbird.android.internal.utils.Either;
import com.sendbird.android.internal.utils.Either$Left;
import com.sendbird.android.internal.utils.Either$Right;
import com.sendbird.android.internal.utils.Response;
import com.sendbird.android.internal.utils.Response$Failure;
import com.sendbird.android.internal.utils.Response$Success;
import com.sendbird.android.message.ReplyType;
import com.sendbird.android.params.MessageChangeLogsParams;
import com.sendbird.android.params.common.MessagePayloadFilter;
import com.sendbird.android.shadow.com.google.gson.JsonObject;

import java.util.concurrent.ExecutionException;

import kotlin.jvm.internal.Reflection;

import org.brotli.dec.Prefix;

public final class MessageChangeLogsSync extends BaseSync {
    /**
     * Counts 400111 retries within one `run`; it is reset at the start of each run but not after a
     * successful page, so failures spread over a run add up.
     */
    public int retryCount;
    public final BaseChannel channel;
    public final MessageChangeLogsParams params;
    public final TokenDataSource tokenDataSource;

    public MessageChangeLogsSync(SendbirdContext context, ChannelManager channelManager, BaseChannel channel,
            MessageChangeLogsParams params, PopupMenu$1 tokenDataSource) {
        super(context, channelManager, 0);
        this.channel = channel;
        this.params = params;
        this.tokenDataSource = tokenDataSource;
    }

    @Override
    public final void checkValid() throws SendbirdException {
        super.checkValid();
        Logger.dev(">> MessageChangeLogsSync::checkValid()");
        String token = tokenDataSource.getToken();
        if (token == null || token.length() == 0) {
            Long defaultTimestamp = tokenDataSource.getDefaultTimestamp();
            if ((defaultTimestamp == null ? -1L : defaultTimestamp.longValue()) <= 0L) {
                Logger.dev("token is null or empty (" + tokenDataSource.getToken()
                        + ") and defaultTimestamp is less than 0 (" + tokenDataSource.getDefaultTimestamp() + ").");
                throw new SendbirdException("Invalid token and ts", 400111);
            }
        }
    }

    @Override
    public final synchronized void run(BaseSync$RunLoopHandler handler) {
        try {
            // reset retryCount
            retryCount = 0;

            Logger.dev(">> MessageChangeLogsSync::run() " + this);
            changeLifecycle(BaseSync$SyncLifeCycle.RUNNING);

            // If the data source yields no input, the method returns here, before the try/finally,
            // so the lifecycle is left at RUNNING instead of being moved to DONE or DISPOSED.
            Either input = Prefix.getTokenOrTs(tokenDataSource);
            if (input == null) {
                return;
            }
            boolean shouldContinue = true;
            try {
                while (shouldContinue && shouldContinueLoading()) {
                    Logger.dev("retryCount: " + retryCount);

                    // Only a timestamp input (`Either$Right`) can be negative; it fails at once
                    // with network error code 5 and does not retry.
                    if (input instanceof Either$Right
                            && ((Number) ((Either$Right) input).value).longValue() < 0L) {
                        Throwable e = new SendbirdNetworkException(5, "ts should not be a negative value.");
                        Logger.w(e.getMessage());
                        throw e;
                    }

                    MessageChangeLogsResult result;
                    try {
                        result = getMessageChangeLogsBlocking(channel, input,
                                params.messagePayloadFilter, params.replyType);
                        String token = result.token;
                        // Each later request uses the returned token in place of the timestamp, so
                        // a timestamp is only used for the first call or after a token is
                        // invalidated.
                        input = new Either$Left(token);
                        // An empty token ends paging even when the server reports `hasMore` as
                        // true, since there would be nothing to resume from.
                        if (token.length() == 0) {
                            Logger.dev("token is [" + result.token + "]. turning off hasMore (actual "
                                    + result.hasMore + ").");
                            shouldContinue = false;
                        } else {
                            shouldContinue = result.hasMore;
                        }
                    } catch (Exception e) {
                        Logger.dev("message changelog api error: " + e);
                        // Only a `SendbirdException` with code 400111 is retried; any other
                        // exception is wrapped with code 0 and ends the run.
                        boolean needToRetry = e instanceof SendbirdException
                                && ((SendbirdException) e).code == 400111;
                        if (!needToRetry) {
                            throw new SendbirdException(e, 0);
                        }

                        // invalidate token
                        tokenDataSource.invalidateToken();

                        // fetch new tokenOrTs from updated data source
                        input = Prefix.getTokenOrTs(tokenDataSource);
                        // After invalidation, the data source may give back no input at all; in
                        // that case the original 400111 error is rethrown.
                        if (input == null) {
                            throw e;
                        }

                        // increase retry count
                        if (++retryCount >= 3) {
                            // Trace: the first failure sets the count to 1 and retries, the second
                            // sets it to 2 and retries, and the third reaches 3 and throws the
                            // last error.
                            Logger.dev("exceeded max retry count.");
                            throw e;
                        }
                        // A failed page never reaches `handler.onNext`; the loop tries again with
                        // the refreshed input.
                        continue;
                    }
                    // Called after the page has already been written to the cache inside
                    // `getMessageChangeLogsBlocking`, so the handler sees an updated cache.
                    handler.onNext(result);
                }
            } finally {
                // `shouldContinue` is still true when the loop ended because
                // `shouldContinueLoading` turned false or an exception escaped, which gives
                // DISPOSED. It is false only when paging finished normally, which gives DONE.
                if (shouldContinue) {
                    changeLifecycle(BaseSync$SyncLifeCycle.DISPOSED);
                } else {
                    changeLifecycle(BaseSync$SyncLifeCycle.DONE);
                }
            }
            Logger.dev("retryCount: " + retryCount);
        } catch (Throwable t) {
            // Rethrows the original throwable unchanged, checked exceptions included, even though
            // `run` declares none.
            throw sneakyThrow(t);
        }
    }

    /**
     * Sends one changelog request, marked as an open-channel request when the channel is an
     * `OpenChannel`, on the BACK_SYNC client. It applies the parsed result to the cache before
     * returning it. A failure response rethrows its carried exception, and any other response type
     * throws `ExecutorException`.
     */
    public final MessageChangeLogsResult getMessageChangeLogsBlocking(BaseChannel channel, Either tokenOrTs,
            MessagePayloadFilter payloadFilter, ReplyType replyType) throws SendbirdException, InterruptedException,
            ExecutionException {
        Response response = requestOrThrow(new MessageChangeLogRequest(channel instanceof OpenChannel,
                channel.getUrl(), tokenOrTs, payloadFilter, replyType, OkHttpType.BACK_SYNC));

        if (response instanceof Response$Success) {
            MessageChangeLogsResult messageChangeLogsResult = Coil.newInstance((SendbirdContext) context,
                    (ChannelManager) channelManager, channel, (JsonObject) ((Response$Success) response).value);

            ((ChannelManager) channelManager).channelCacheManager
                    .upsertMessagesAndNotify(channel, messageChangeLogsResult.updatedMessages);
            // Updated messages are always upserted, but deleted IDs are removed from the cache
            // only for channels that report message caching as supported.
            if (channel.isMessageCacheSupported$sendbird_release()) {
                ((ChannelManager) channelManager).channelCacheManager
                        .deleteMessagesByIds(channel.getUrl(), messageChangeLogsResult.deletedMessageIds);
            }

            return messageChangeLogsResult;
        }
        if (response instanceof Response$Failure) {
            throw ((Response$Failure) response).e;
        }
        throw new ExecutorException((l0$$ExternalSyntheticOutline0) null);
    }

    @Override
    public final String getTag() {
        // Falls back to an empty string when Kotlin reflection gives no simple name.
        String simpleName = Reflection.getOrCreateKotlinClass(MessageChangeLogsSync.class).getSimpleName();
        return simpleName == null ? "" : simpleName;
    }

    @Override
    public final String toString() {
        // Includes the channel URL, the params and the token source, followed by the base class's
        // own string.
        return "MessageChangeLogsSync(channel=" + channel.getUrl() + ", params=" + params + ", tokenDataSource="
                + tokenDataSource + ") " + super.toString();
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generic erasure makes this cast unchecked at runtime, so the throwable passes through as
        // is; the `RuntimeException` return type only lets callers write `throw sneakyThrow(t)`.
        throw (T) thrown;
    }
}
