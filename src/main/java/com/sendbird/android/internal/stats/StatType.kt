/*
 * Lists the stat kinds, each with the wire string that Gson writes through SerializedName and that
 * from matches. Only NOTIFICATION_STATS is marked external.
 */
package com.sendbird.android.internal.stats

import com.sendbird.android.shadow.com.google.gson.annotations.SerializedName

internal enum class StatType(val value: String, val isExternal: Boolean = false) {
    @SerializedName("api:result")
    API_RESULT("api:result"),

    @SerializedName("ws:connect")
    WS_CONNECT("ws:connect"),

    @SerializedName("feature:local_cache")
    FEATURE_LOCAL_CACHE("feature:local_cache"),

    @SerializedName("noti:stats")
    NOTIFICATION_STATS("noti:stats", isExternal = true),
    ;

    companion object {
        /**
         * Returns null for a null or unknown string.
         */
        internal fun from(value: String?) = StatType.values().find { it.value == value }
    }
}
