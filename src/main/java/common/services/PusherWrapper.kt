package common.services

interface PusherWrapper {
    /**
     * authorizer is called with three strings and must return a String.
     */
    fun connect(
        pusherKey: String,
        authorizer: (String, String, String) -> String,
        channelName: String,
        topics: List<String>,
        onEvent: (PusherEvent) -> Unit,
        onConnectionChanged: (PusherConnectionEvent) -> Unit,
    )

    fun disconnect()
}
