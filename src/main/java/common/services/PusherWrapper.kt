package common.services

import common.feature.orderTracker.model.PusherAuth

interface PusherWrapper {
    /**
     * authorizer is called with three strings and must return a String.
     */
    fun connect(
        pusherKey: String,
        authorizer: (channelName: String, socketId: String, onResult: (auth: PusherAuth?) -> Unit) -> Unit,
        channelName: String,
        topics: List<String>,
        onEvent: (PusherEvent) -> Unit,
        onConnectionChanged: (PusherConnectionEvent) -> Unit,
    )

    fun disconnect()
}
