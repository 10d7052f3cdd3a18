/*
 * Builds the GET request that fetches one group channel by its URL, asking for membership and read
 * and delivery receipt data. The constructor fixes the target URL and the logging choice once.
 * getParams adds the feed-channel flag only for request kind 0. The other getters return constant
 * settings: the default client, no custom headers or list parameters, no current user, and a
 * required, auto-refreshed session key.
 */
package com.sendbird.android.internal.network.commands.api.channel.feed;

import com.sendbird.android.internal.network.client.OkHttpType;
import com.sendbird.android.internal.network.commands.GetRequest;
import com.sendbird.android.internal.network.commands.api.API;
import com.sendbird.android.user.User;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.collections.EmptyMap;

import okio.Okio__OkioKt;

public final class GetFeedChannelRequest implements GetRequest {

    // 0 marks a feed channel request, which adds the is_feed_channel parameter
    public final int requestKind;
    /**
     * Logging is on only for the non-chat domain; passing useChatDomain true turns it off.
     */
    public final boolean logEnabled;
    public final String url;

    public GetFeedChannelRequest(String channelUrl, boolean useChatDomain, int requestKind) {
        this.requestKind = requestKind;
        this.logEnabled = !useChatDomain;

        // The channel URL is UTF-8 URL-encoded before it is put into the endpoint template, so it
        // goes in as an encoded value rather than raw text.
        this.url = String.format(
            API.GROUPCHANNELS_CHANNELURL.url(useChatDomain),
            Okio__OkioKt.urlEncodeUtf8(channelUrl)
        );
    }

    @Override
    public final Map getCustomHeader() {
        return EmptyMap.INSTANCE;
    }

    @Override
    public final boolean getLogEnabled() {
        return logEnabled;
    }

    @Override
    public final OkHttpType getOkHttpType() {
        return OkHttpType.DEFAULT;
    }

    @Override
    public final Map getParams() {
        // A LinkedHashMap keeps the parameters in insertion order. Kind 0 gives four entries and
        // any other kind gives three, without is_feed_channel.
        Map params = new LinkedHashMap();
        params.put("member", "true");
        params.put("show_read_receipt", "true");
        params.put("show_delivery_receipt", "true");
        if (requestKind == 0) {
            params.put("is_feed_channel", "true");
        }

        return params;
    }

    @Override
    public final Map getParamsWithListValue() {
        return EmptyMap.INSTANCE;
    }

    @Override
    public final String getUrl() {
        return url;
    }

    @Override
    public final User getCurrentUser() {
        return null;
    }

    @Override
    public final boolean isCurrentUserRequired() {
        return false;
    }

    @Override
    public final boolean isSessionKeyRequired() {
        return true;
    }

    @Override
    public final boolean getAutoRefreshSession() {
        return true;
    }
}
