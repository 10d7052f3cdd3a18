/*
 * Wraps the Pusher client so callers get one private channel subscription, with library callbacks
 * mapped onto the wrapper's PusherEvent and PusherConnectionEvent types. connect tears down any
 * earlier client through disconnect, builds options whose authorizer bridges the caller's
 * callback-style authorizer, opens the connection and subscribes. Two atomic flags are shared by
 * connect, disconnect and the listener: one drops overlapping connect calls, the other marks a
 * DISCONNECTED state as manual.
 */
package common.services

import com.pusher.client.Pusher
import com.pusher.client.PusherOptions
import com.pusher.client.channel.PrivateChannelEventListener
import com.pusher.client.connection.ConnectionEventListener
import com.pusher.client.connection.ConnectionState
import com.pusher.client.connection.ConnectionStateChange
import common.datatypes.AtomicProperty
import common.di.SharedScope
import common.feature.orderTracker.model.PusherAuth
import common.platform.debugLogger.LogLevel
import common.services.logz.LogzLogger
import kotlinx.coroutines.runBlocking
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class PusherWrapperImpl : PusherWrapper {

    /**
     * Read and written atomically through [AtomicProperty]
     */
    private var attemptingManualDisconnect by AtomicProperty { false }

    /**
     * Guards against overlapping connect calls
     */
    private var alreadyConnecting by AtomicProperty { false }

    private var pusher: Pusher? = null
    private var listener: ConnectionEventListener? = null
    private lateinit var channelName: String

    fun authorizerJson(auth: PusherAuth) = """{"auth": "${auth.auth}"}"""

    override fun connect(
        pusherKey: String,
        authorizer: (channelName: String, socketId: String, onResult: (auth: PusherAuth?) -> Unit) -> Unit,
        channelName: String,
        topics: List<String>,
        onEvent: (PusherEvent) -> Unit,
        onConnectionChanged: (PusherConnectionEvent) -> Unit,
    ) {
        if (alreadyConnecting) return
        alreadyConnecting = true
        // Runs before the new client exists, so the old listener is unbound and the old channel
        // left; it also sets the manual-disconnect flag, which connect clears again at its end.
        disconnect()
        val options = PusherOptions().apply {
            // Always authorizes against the channel passed to connect
            setAuthorizer { _, socketId ->
                runBlocking {
                    // runBlocking holds the library's authorizer thread until the caller invokes
                    // onResult; a null PusherAuth resumes with null instead of JSON.
                    suspendCoroutine { continuation ->
                        authorizer(channelName, socketId!!) { auth ->
                            continuation.resume(auth?.let { authorizerJson(it) })
                        }
                    }
                }
            }
            setUseTLS(true)
            // a Pusher service at the host and port that the process's settings name (the API stand-in's, stubs/server)
            System.getProperty("pusher.host")?.let { setHost(it).setWsPort(Integer.getInteger("pusher.port")!!).setUseTLS(false) }
        }

        val listener = object : ConnectionEventListener {
            override fun onConnectionStateChange(change: ConnectionStateChange) {
                // Only DISCONNECTED is reported; the flag is cleared after each report, so a later
                // drop counts as ConnectionLost.
                if (change.currentState == ConnectionState.DISCONNECTED) {
                    if (attemptingManualDisconnect) {
                        onConnectionChanged(PusherConnectionEvent.ManualDisconnect)
                    } else {
                        onConnectionChanged(PusherConnectionEvent.ConnectionLost)
                    }
                    attemptingManualDisconnect = false
                }
            }

            // ConnectionFailed is withheld during a manual disconnect, but the error is logged
            // either way, using the exception message, then the library message, then fixed text.
            override fun onError(message: String?, code: String?, e: Exception?) {
                if (!attemptingManualDisconnect) {
                    onConnectionChanged(PusherConnectionEvent.ConnectionFailed)
                }
                // log the error
                SharedScope.debugLogger.log(
                    LogLevel.ERROR,
                    "PusherWrapperImpl",
                    e?.message ?: (message ?: "Unknown Pusher Error")
                )
                SharedScope.logzLogger().w(e?.message ?: (message ?: "Unknown Pusher Error"))
            }
        }
        this.listener = listener

        val pusherInstance = Pusher(pusherKey, options).apply {
            // Assigned before connecting so disconnect can reach this instance.
            pusher = this
            connect(listener)
        }

        // Each topic is bound as an event name on the private channel; Connected is reported on
        // subscription success, not when the socket opens.
        pusherInstance.subscribePrivate(
            channelName,
            object : PrivateChannelEventListener {
                override fun onAuthenticationFailure(message: String, e: Exception) {
                    onConnectionChanged(PusherConnectionEvent.AuthenticationFailed)
                }

                override fun onEvent(event: com.pusher.client.channel.PusherEvent) {
                    onEvent(
                        PusherEvent(
                            event.eventName,
                            event.data
                        )
                    )
                }

                override fun onSubscriptionSucceeded(channelName: String) {
                    onConnectionChanged(PusherConnectionEvent.Connected)
                }
            },
            *topics.toTypedArray()
        )
        // Kept for disconnect, which unsubscribes by this name.
        this.channelName = channelName
        attemptingManualDisconnect = false
        // Cleared last, so connect calls arriving meanwhile are ignored until the subscription has
        // been requested.
        alreadyConnecting = false
    }

    override fun disconnect() {
        pusher?.let { instance ->
            attemptingManualDisconnect = true
            // Unbound before the client disconnects, then dropped so a later disconnect does not
            // unbind it again.
            listener?.let { listener -> instance.connection.unbind(ConnectionState.ALL, listener) }
            listener = null
            with(instance) {
                unsubscribe(channelName)
                // disconnect() is called unless the connection is already disconnected or disconnecting.
                if (connection.state != ConnectionState.DISCONNECTED && connection.state != ConnectionState.DISCONNECTING) {
                    instance.disconnect()
                }
            }
        }
    }
}
