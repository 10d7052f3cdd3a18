/*
 * Models analytics event parameters as a closed set of key–value pairs. Each variant fixes its key
 * string, and the caller supplies only the value. Consumers can read name and value through the
 * base type, or match on the sealed variants exhaustively.
 */
package ca.lorsazo.customer.analytics.events

/**
 * Subclasses pass a constant key here, so callers give only the value; e.g. GtmAction("tap") has
 * name "eventAction" and value "tap".
 */
sealed class EventData<T>(
    open val name: String,
    open val value: T
) {
    data class GtmAction(
        override val value: String
    ) : EventData<String>("eventAction", value)

    data class GtmEventName(
        override val value: String
    ) : EventData<String>("eventName", value)

    data class GtmCategory(
        override val value: String
    ) : EventData<String>("eventCategory", value)

    data class GtmLabel(
        override val value: String
    ) : EventData<String>("eventLabel", value)

    /**
     * This level takes the key as a parameter so that its nested subclass can fix it;
     * DialogType("x") reads name "dialog_type". GtmContentCta and GtmContentAction follow the same
     * pattern.
     */
    sealed class GtmContentType(
        override val name: String,
        override val value: String
    ) : EventData<String>(name, value) {
        /**
         * A plain class, not a data class, so two instances holding the same value are not equal
         * and toString is not value-based.
         */
        class DialogType(
            override val value: String
        ) : GtmContentType("dialog_type", value)
    }

    sealed class GtmContentCta(
        override val name: String,
        override val value: String
    ) : EventData<String>(name, value) {
        class DialogCta(
            override val value: String
        ) : GtmContentCta("dialog_cta", value)
    }

    sealed class GtmContentAction(
        override val name: String,
        override val value: String
    ) : EventData<String>(name, value) {
        class DialogAction(
            override val value: String
        ) : GtmContentAction("dialog_action", value)
    }

    /**
     * Keyed "category", which differs from GtmCategory's "eventCategory", so the two produce
     * different parameter keys.
     */
    data class Identifier(
        override val value: String
    ) : EventData<String>("category", value)

    data class Url(
        override val value: String
    ) : EventData<String>("url", value)

    data class GtmComponentId(
        override val value: String
    ) : EventData<String>("component_id", value)

    data class GtmComponentName(
        override val value: String
    ) : EventData<String>("component_name", value)

    data class GtmComponentType(
        override val value: String
    ) : EventData<String>("component_type", value)

    /**
     * The only variant whose key comes from the caller: title becomes name, and the value is a
     * string map rather than a single string.
     */
    data class GtmData(
        override val value: Map<String, String>,
        val title: String
    ) : EventData<Map<String, String>>(title, value)

    data class GtmApiName(
        override val value: String
    ) : EventData<String>("api_name", value)

    data class GtmApiEvent(
        override val value: String
    ) : EventData<String>("event", value)

    data class GtmApiAction(
        override val value: String
    ) : EventData<String>("api_action", value)

    data class GtmApiConversationId(
        override val value: String
    ) : EventData<String>("api_conversationId", value)

    data class GtmApiErrorCode(
        override val value: String
    ) : EventData<String>("error_code", value)

    data class GtmApiMessage(
        override val value: String
    ) : EventData<String>("error_message", value)
}
