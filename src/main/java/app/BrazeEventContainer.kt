/*
 * Wraps a set of event payloads and reports whether it is empty or contains a session start.
 */
package app

data class BrazeEventContainer(
    val eventsList: Set<JsonPayloadProvider>
) : EventContainer {

    override val empty: Boolean = eventsList.isEmpty()

    val hasSessionStart: Boolean
        get() = eventsList.any { it.getType() == EventType.SESSION_START }
}
