/*
 * Shared base for analytics events, holding a fixed schema reference, a payload field and the list
 * of context objects sent with the event.
 */
package com.privomex.analytics.model.base;

import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

public abstract class Event {

    private final String schema =
            "https://git.example/analytics-platform/iglu/blob/master/schemas/jet.cust/partner_select/jsonschema/1-0-1";

    private final Object payload = null;

    /**
     * Starts as Kotlin's shared empty list; setContexts replaces it wholesale and rejects null
     * with an exception.
     */
    private List<? extends Context> contexts = EmptyList.INSTANCE;

    public final List<Context> getContexts() {
        return (List<Context>) contexts;
    }

    public final Object getPayload() {
        return payload;
    }

    public final void setContexts(List<? extends Context> list) {
        Intrinsics.checkNotNullParameter(list, "<set-?>");
        this.contexts = list;
    }

    public final String getSchema() {
        return this.schema;
    }

}
