/*
 * Builds one of two GET requests to public endpoints, and which one depends on the constructor
 * used: a UIKit configuration request for an app (requestKind 0) or a notification templates
 * request (requestKind 1). The params field holds a different object for each kind. Kind 0 stores
 * a prebuilt query map and kind 1 stores the BidiFormatter$Builder query object, so getParams and
 * getParamsWithListValue switch on requestKind and cast params to match. Headers are empty,
 * logging is always on, and a session key is required.
 */
package com.sendbird.android.internal.network.commands.api.uikit;

import androidx.compose.ui.unit.Density$_CC;
import androidx.core.text.BidiFormatter$Builder;
import androidx.tracing.Trace;

import com.sendbird.android.internal.network.client.OkHttpType;
import com.sendbird.android.internal.network.commands.GetRequest;
import com.sendbird.android.internal.network.commands.api.API;
import com.sendbird.android.shadow.okhttp3.Handshake$Companion$handshake$1;
import com.sendbird.android.user.User;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.collections.EmptyMap;

import okio.Okio__OkioKt;

public final class GetUIKitConfigurationRequest implements GetRequest {

    // 0: UIKit configuration request, 1: notification templates request
    public final int requestKind;

    public final String appId;

    /**
     * Typed as Object because its content depends on requestKind. Casting it to the other kind's
     * type would throw ClassCastException.
     */
    public final Object params;

    public final String url;

    public GetUIKitConfigurationRequest(String appId) {
        super();

        this.requestKind = 0;
        this.appId = appId;
        this.url = API.SDK_UIKIT_CONFIGURATION.publicUrl();

        String encodedAppId = Okio__OkioKt.urlEncodeUtf8(appId);
        // If URL-encoding the app id returns null, the raw app id is used as the app_id value
        // instead.
        this.params = Density$_CC.m_3("app_id", encodedAppId != null ? encodedAppId : appId);
    }

    public GetUIKitConfigurationRequest(String appId, BidiFormatter$Builder params) {
        this.requestKind = 1;
        this.appId = appId;
        this.params = params;
        this.url = API.NOTIFICATIONS_TEMPLATES.publicUrl();
    }

    @Override
    public final Map getCustomHeader() {
        return EmptyMap.INSTANCE;
    }

    @Override
    public final boolean getLogEnabled() {
        return true;
    }

    @Override
    public final OkHttpType getOkHttpType() {
        return OkHttpType.DEFAULT;
    }

    @Override
    public final Map getParams() {
        switch (requestKind) {
            case 0:
                return (Map) this.params;
            // Any kind other than 0 is handled as a template request. limit comes from the query's
            // mFlags field and reverse from its mIsRtlContext field; for example, mFlags 20 and
            // mIsRtlContext false give limit=20 and reverse=false.
            default: {
                Map map = new LinkedHashMap();
                BidiFormatter$Builder query = (BidiFormatter$Builder) this.params;
                map.put("limit", String.valueOf(query.mFlags));
                map.put("reverse", String.valueOf(query.mIsRtlContext));
                map.put("show_ui_template", "true");
                map.put("show_color_variables", "true");
                map.put("order", "updated_at");
                // In this kind, appId holds the value sent as token. A null or empty value leaves
                // the parameter out.
                if (appId != null && appId.length() > 0) {
                    map.put("token", appId);
                }
                return map;
            }
        }
    }

    @Override
    public final Map getParamsWithListValue() {
        switch (requestKind) {
            case 0:
                return EmptyMap.INSTANCE;
            default: {
                LinkedHashMap map = new LinkedHashMap();
                // The keys list is read from mTextDirectionHeuristicCompat. When it is null, no
                // keys entry is added and the returned map stays empty.
                List keys = (List) ((BidiFormatter$Builder) this.params).mTextDirectionHeuristicCompat;
                if (keys != null) {
                    Trace.putIf(map, "keys", keys, new Handshake$Companion$handshake$1(keys, 4));
                }
                return map;
            }
        }
    }

    @Override
    public final String getUrl() {
        return this.url;
    }

    @Override
    public final boolean getAutoRefreshSession() {
        return true;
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
}
