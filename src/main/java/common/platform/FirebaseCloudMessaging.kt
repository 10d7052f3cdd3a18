package common.platform

/**
 * Payloads arrive as Any? and may be null, so each callback must check the type itself.
 */
interface FirebaseCloudMessaging {

    /**
     * Registers a client to receive messages
     *
     * [channel] is the channel to connect to
     * [callback] is a closure of type ((Any?) -> Unit) that will be invoked when a message
     * has been received on this channel
     */
    fun connect(
        channel: String,
        callback: (messagePayload: Any?) -> Unit
    )

    /**
     * Disconnects a client
     * [channel] is the channel to disconnect from
     */
    fun disconnect(channel: String)
}
