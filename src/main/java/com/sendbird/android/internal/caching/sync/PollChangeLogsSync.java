/*
 * Runs the poll changelog sync for one channel, paging through poll updates and applying each page
 * to the cached messages. `run` first checks that the data source has a token or a non-negative
 * default timestamp, and otherwise finishes as DONE. It then loops in the same way as the message
 * changelog sync. Each returned token replaces the input, an empty token or a false `hasMore` ends
 * paging, and a 400111 error invalidates the token and retries up to three failed attempts.
 */
package com.sendbird.android.internal.caching.sync;

import androidx.appcompat.widget.PopupMenu$1;

import bo.app.l0$$ExternalSyntheticOutline0;

import bolts.ExecutorException;

import com.sendbird.android.channel.BaseChannel;
import com.sendbird.android.channel.OpenChannel;
import com.sendbird.android.exception.SendbirdException;
import com.sendbird.android.exception.SendbirdNetworkException;
import com.sendbird.android.internal.channel.ChannelManager;
import com.sendbird.android.internal.handler.TokenDataSource;
import com.sendbird.android.internal.log.Logger;
import com.sendbird.android.internal.main.SendbirdContext;
import com.sendbird.android.internal.network.commands.api.message.PollChangeLogsRequest;
import com.sendbird.android.internal.utils.Either;
import com.sendbird.android.internal.utils.Either$Left;
import com.sendbird.android.internal.utils.Either$Right;
import com.sendbird.android.internal.utils.Response;
import com.sendbird.android.internal.utils.Response$Failure;
import com.sendbird.android.internal.utils.Response$Success;
import com.sendbird.android.shadow.com.google.gson.JsonObject;

import java.util.concurrent.ExecutionException;

import kotlin.jvm.internal.Reflection;

import org.brotli.dec.Prefix;

public final class PollChangeLogsSync extends BaseSync {
    /**
     * Counts 400111 retries within one `run`; it is reset at the start of each run and not after a
     * successful page.
     */
    public int retryCount;
    public final BaseChannel channel;
    public final TokenDataSource tokenDataSource;

    public PollChangeLogsSync(SendbirdContext context, ChannelManager channelManager, BaseChannel channel,
            PopupMenu$1 tokenDataSource) {
        super(context, channelManager, 0);
        this.channel = channel;
        this.tokenDataSource = tokenDataSource;
    }

    @Override
    public final synchronized void run(BaseSync$RunLoopHandler handler) {
        try {
            // reset retryCount
            retryCount = 0;

            Logger.dev(">> PollChangeLogsSync::run()");
            String currentToken = tokenDataSource.getToken();
            Long defaultTimestamp = tokenDataSource.getDefaultTimestamp();
            // Passes with a non-empty token, or with a default timestamp of zero or more; a null
            // timestamp counts as -1. Example: token "" with timestamp 0 proceeds here, and only
            // timestamp -1 or null with no token ends as DONE.
            if ((currentToken == null || currentToken.length() == 0)
                    && (defaultTimestamp == null ? -1L : defaultTimestamp.longValue()) < 0L) {
                Logger.dev("token: (" + tokenDataSource.getToken() + ") and defaultTimestamp :("
                        + tokenDataSource.getDefaultTimestamp() + ").");
                changeLifecycle(BaseSync$SyncLifeCycle.DONE);
                return;
            } else {
                changeLifecycle(BaseSync$SyncLifeCycle.RUNNING);
            }

            // Returning here skips the try/finally, so the lifecycle stays at RUNNING.
            Either input = Prefix.getTokenOrTs(tokenDataSource);
            if (input == null) {
                return;
            }
            boolean shouldContinue = true;
            try {
                while (shouldContinue && shouldContinueLoading()) {
                    Logger.dev("retryCount: " + retryCount);

                    // A negative timestamp input fails at once with network error code 5 and is
                    // not retried.
                    if (input instanceof Either$Right
                            && ((Number) ((Either$Right) input).value).longValue() < 0L) {
                        Throwable e = new SendbirdNetworkException(5, "ts should not be a negative value.");
                        Logger.w(e.getMessage());
                        throw e;
                    }

                    PollChangeLogsResult result;
                    try {
                        result = getPollChangeLogsBlocking(channel, input);
                        String token = result.token;
                        // After the first page, requests are driven by the returned token.
                        input = new Either$Left(token);
                        // An empty token stops paging even when `hasMore` is true.
                        if (token.length() == 0) {
                            Logger.dev("token is [" + result.token + "]. turning off hasMore (actual "
                                    + result.hasMore + ").");
                            shouldContinue = false;
                        } else {
                            shouldContinue = result.hasMore;
                        }
                    } catch (Exception e) {
                        Logger.dev("channel changelog api error: " + e);
                        // Only a `SendbirdException` with code 400111 leads to a retry; any other
                        // exception is wrapped with code 0.
                        boolean needToRetry = e instanceof SendbirdException
                                && ((SendbirdException) e).code == 400111;
                        if (!needToRetry) {
                            throw new SendbirdException(e, 0);
                        }

                        // invalidate token
                        tokenDataSource.invalidateToken();

                        // fetch new tokenOrTs from updated data source
                        input = Prefix.getTokenOrTs(tokenDataSource);
                        // If the data source has no input left after invalidation, the 400111
                        // error is rethrown.
                        if (input == null) {
                            throw e;
                        }

                        // increase retry count
                        if (++retryCount >= 3) {
                            // Reached on the third failed attempt in this run, after counts of 1
                            // and 2 led to retries.
                            Logger.dev("exceeded max retry count.");
                            throw e;
                        }
                        continue;
                    }
                    // Reached only for a successful page, which has already been applied to the
                    // cache.
                    handler.onNext(result);
                }
            } finally {
                // DISPOSED covers a stop requested by `shouldContinueLoading` and an escaping
                // exception; DONE means paging completed.
                if (shouldContinue) {
                    changeLifecycle(BaseSync$SyncLifeCycle.DISPOSED);
                } else {
                    changeLifecycle(BaseSync$SyncLifeCycle.DONE);
                }
            }
            Logger.dev("retryCount: " + retryCount);
        } catch (Throwable t) {
            // Passes the original throwable through unchanged, without wrapping it.
            throw sneakyThrow(t);
        }
    }

    /**
     * Requests one page of poll changelogs, flagged as an open-channel request when the channel is
     * an `OpenChannel`. It writes the updated polls into the cached messages of the channel URL
     * before returning the result. A failure response rethrows its exception, and any other
     * response type throws `ExecutorException`.
     */
    public final PollChangeLogsResult getPollChangeLogsBlocking(BaseChannel channel, Either tokenOrTs)
            throws SendbirdException, InterruptedException, ExecutionException {
        Response response = requestOrThrow(
                new PollChangeLogsRequest(channel instanceof OpenChannel, channel.getUrl(), tokenOrTs));

        if (response instanceof Response$Success) {
            PollChangeLogsResult pollChangeLogsResult = new PollChangeLogsResult((SendbirdContext) context,
                    (JsonObject) ((Response$Success) response).value);

            ((ChannelManager) channelManager).channelCacheManager
                    .updateMessagesWithPolls(channel.getUrl(), pollChangeLogsResult.updatedPolls);

            return pollChangeLogsResult;
        }
        if (response instanceof Response$Failure) {
            throw ((Response$Failure) response).e;
        }
        throw new ExecutorException((l0$$ExternalSyntheticOutline0) null);
    }

    @Override
    public final String getTag() {
        // Uses an empty string when no simple name is available.
        String simpleName = Reflection.getOrCreateKotlinClass(PollChangeLogsSync.class).getSimpleName();
        return simpleName == null ? "" : simpleName;
    }

    @Override
    public final String toString() {
        return "PollChangeLogsSync(channel=" + channel.getUrl() + ", tokenDataSource=" + tokenDataSource + ") "
                + super.toString();
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets checked exceptions escape without being declared; the return
        // type exists only so callers can write `throw`.
        throw (T) thrown;
    }
}
