/*
 * Declares the platform implementation of PusherWrapper with a no-argument constructor; each
 * target platform must supply the matching actual class.
 */
package common.services

expect class PusherWrapperImpl() : PusherWrapper {
    override fun connect(
        pusherKey: String,
        authorizer: (String, String, String) -> String,
        channelName: String,
        topics: List<String>,
        onEvent: (PusherEvent) -> Unit,
        onConnectionChanged: (PusherConnectionEvent) -> Unit,
    )

    override fun disconnect()
}
