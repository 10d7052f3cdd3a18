/*
 * Pulls group channel change logs page by page from the server and passes each page to the
 * run-loop handler. run starts from a token or a timestamp supplied by the token data source,
 * sends one blocking back-sync request per page, and follows each returned token until the server
 * reports no more pages, a result has no token, or shouldContinueLoading stops it. A rejected
 * token (code 400111) is invalidated and replaced from the data source, up to a retry limit. The
 * lifecycle moves to RUNNING at the start and to DONE or DISPOSED when the loop ends.
 */
package com.sendbird.android.internal.caching.sync;

import bo.app.l0$$ExternalSyntheticOutline0;

import bolts.ExecutorException;

import com.google.zxing.pdf417.PDF417Writer;
import com.sendbird.android.SendbirdChat;
import com.sendbird.android.exception.SendbirdException;
import com.sendbird.android.internal.channel.ChannelManager;
import com.sendbird.android.internal.handler.TokenDataSource;
import com.sendbird.android.internal.log.Logger;
import com.sendbird.android.internal.log.PredefinedTag;
import com.sendbird.android.internal.main.SendbirdContext;
import com.sendbird.android.internal.network.client.OkHttpType;
import com.sendbird.android.internal.network.commands.api.message.MessageChangeLogRequest;
import com.sendbird.android.internal.utils.Either;
import com.sendbird.android.internal.utils.Either$Left;
import com.sendbird.android.internal.utils.Response;
import com.sendbird.android.internal.utils.Response$Failure;
import com.sendbird.android.internal.utils.Response$Success;
import com.sendbird.android.params.GroupChannelChangeLogsParams;
import com.sendbird.android.shadow.com.google.gson.JsonObject;
import com.sendbird.android.user.User;

import java.util.concurrent.ExecutionException;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import org.brotli.dec.Prefix;

public final class ChannelChangeLogsSync extends BaseSync {
    public final GroupChannelChangeLogsParams params;
    public int retryCount;
    public final TokenDataSource tokenDataSource;
    public boolean isPaidCall;

    public ChannelChangeLogsSync(SendbirdContext context, ChannelManager channelManager, GroupChannelChangeLogsParams params, TokenDataSource tokenDataSource) {
        super(context, channelManager, 0);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(channelManager, "channelManager");
        this.params = params;
        this.tokenDataSource = tokenDataSource;
        // Defaults to true and is copied onto each request as isCurrentUserRequired.
        this.isPaidCall = true;
    }

    @Override
    public final void checkValid() throws SendbirdException {
        super.checkValid();
        Logger.dev(">> ChannelChangeLogsSync::checkValid()");
        TokenDataSource tokenDataSource = this.tokenDataSource;
        CharSequence token = tokenDataSource.getToken();
        // A non-empty token is enough; only without one is the timestamp fallback checked.
        if (token == null || token.length() == 0) {
            Long defaultTimestamp = tokenDataSource.getDefaultTimestamp();
            // A null timestamp is treated as -1, so it fails like zero: token "" with timestamp 0
            // or null throws 400111, while token "" with timestamp 5 passes.
            if ((defaultTimestamp == null ? -1L : defaultTimestamp.longValue()) <= 0) {
                Logger.dev("token is null or empty (" + tokenDataSource.getToken() + ") and defaultTimestamp is less than 0 (" + tokenDataSource.getDefaultTimestamp() + ").");
                throw new SendbirdException("Invalid token and ts", 400111);
            }
        }
    }

    public final ChannelChangeLogsResult getMyGroupChannelChangeLogsBlocking(Either either) throws SendbirdException,
            InterruptedException, ExecutionException {
        Logger.dev("getMyGroupChannelChangeLogsBlocking(" + either + ")");
        User currentUser = SendbirdChat.getCurrentUser();
        // The Either carries either the page token or the starting timestamp; BACK_SYNC selects
        // the client type for this request.
        MessageChangeLogRequest messageChangeLogRequest = new MessageChangeLogRequest(either, this.params, currentUser, OkHttpType.BACK_SYNC);
        messageChangeLogRequest.isCurrentUserRequired = this.isPaidCall;
        Response requestOrThrow = requestOrThrow(messageChangeLogRequest);
        if (requestOrThrow instanceof Response$Success) {
            // The success payload is a JsonObject that is turned into a ChannelChangeLogsResult
            // with the help of the channel manager.
            return PDF417Writer.newInstance((ChannelManager) this.channelManager, (JsonObject) ((Response$Success) requestOrThrow).value);
        }
        if (requestOrThrow instanceof Response$Failure) {
            throw ((Response$Failure) requestOrThrow).e;
        }
        // Reached only for a Response that is neither Success nor Failure.
        throw new ExecutorException((l0$$ExternalSyntheticOutline0) null);
    }

    @Override
    public final String getTag() {
        String simpleName = Reflection.getOrCreateKotlinClass(ChannelChangeLogsSync.class).getSimpleName();
        return simpleName == null ? "" : simpleName;
    }

    @Override
    public final synchronized void run(BaseSync$RunLoopHandler handler) {
        try {
            // Reset once per run and not after a successful page, so the retry limit counts
            // rejected tokens across the whole run.
            this.retryCount = 0;
            Logger.dev(">> ChannelChangeLogsSync::run()");
            changeLifecycle(BaseSync$SyncLifeCycle.RUNNING);
            Either tokenOrTs = Prefix.getTokenOrTs(this.tokenDataSource);
            // With neither a token nor a timestamp there is nothing to request, so run returns
            // before entering the loop and its finally block.
            if (tokenOrTs == null) {
                return;
            }
            boolean hasMore = true;
            try {
                while (hasMore && shouldContinueLoading()) {
                    Logger.dev(Intrinsics.stringPlus("retryCount: ", Integer.valueOf(this.retryCount)));
                    ChannelChangeLogsResult myGroupChannelChangeLogsBlocking;
                    try {
                        myGroupChannelChangeLogsBlocking = getMyGroupChannelChangeLogsBlocking(tokenOrTs);
                        String token = myGroupChannelChangeLogsBlocking.token;
                        // A null or empty token ends the loop even if the server reported hasMore,
                        // since there is nothing to request the next page with.
                        if (token == null || token.length() == 0) {
                            hasMore = false;
                            Logger.devt(PredefinedTag.CHANNEL_SYNC, "token is [" + myGroupChannelChangeLogsBlocking.token + "]. turning off hasMore (actual " + myGroupChannelChangeLogsBlocking.hasMore + ").");
                        } else {
                            // The next request continues from the returned token, so after the
                            // first page every request uses a token.
                            tokenOrTs = new Either$Left(myGroupChannelChangeLogsBlocking.token);
                            hasMore = myGroupChannelChangeLogsBlocking.hasMore;
                        }
                    } catch (Exception e) {
                        Logger.dev(Intrinsics.stringPlus("channel changelog api error with token: ", e));
                        SendbirdException sendbirdException = e instanceof SendbirdException ? (SendbirdException) e : null;
                        // Any error other than 400111, including exceptions that are not
                        // SendbirdExceptions, is wrapped in a new SendbirdException and ends the
                        // run.
                        if (sendbirdException == null || sendbirdException.code != 400111) {
                            throw new SendbirdException(e, 0);
                        }
                        // The token was rejected: drop it and retry with a fresh token or timestamp.
                        this.tokenDataSource.invalidateToken();
                        tokenOrTs = Prefix.getTokenOrTs(this.tokenDataSource);
                        if (tokenOrTs == null) {
                            throw e;
                        }
                        // Example: the first and second rejections set retryCount to 1 and 2 and
                        // retry; the third sets it to 3 and rethrows the original exception.
                        int i = this.retryCount + 1;
                        this.retryCount = i;
                        if (i >= 3) {
                            Logger.dev("exceeded max retry count.");
                            throw e;
                        }
                        // Skips onNext, so a rejected request delivers nothing to the handler.
                        continue;
                    }
                    // The handler sees each page before the next request is sent.
                    handler.onNext(myGroupChannelChangeLogsBlocking);
                }
            } finally {
                // hasMore still true means the loop was cut short, by an exception or by
                // shouldContinueLoading, so the sync is DISPOSED; a natural end leaves it DONE.
                if (hasMore) {
                    changeLifecycle(BaseSync$SyncLifeCycle.DISPOSED);
                } else {
                    changeLifecycle(BaseSync$SyncLifeCycle.DONE);
                }
            }
            Logger.dev(Intrinsics.stringPlus("retryCount: ", Integer.valueOf(this.retryCount)));
        } catch (Throwable th) {
            // Lets the checked exceptions rethrown from the loop leave run, which declares none.
            throw sneakyThrow(th);
        }
    }

    @Override
    public final String toString() {
        return "ChannelChangeLogsSync(params=" + this.params + ", tokenDataSource=" + this.tokenDataSource + ") " + super.toString();
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked after erasure, so the original throwable propagates unchanged; the
        // return type only lets callers write a throw statement.
        throw (T) thrown;
    }
}
