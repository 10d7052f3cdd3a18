package stubs.server

import java.util.Collections
import java.util.WeakHashMap
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.SocketPolicy

/**
 * Stand-in for the network dropping between the app and its API servers: while a server is down, each request it
 * reads is answered by closing the connection, so the app's client fails with an IOException, as on a lost
 * connection.
 */
object StandInNetwork {
    private val down: MutableSet<ApiStandInServer> = Collections.synchronizedSet(Collections.newSetFromMap(WeakHashMap()))

    fun isDown(server: ApiStandInServer): Boolean = server in down

    fun set(server: ApiStandInServer, isDown: Boolean) {
        if (isDown) down += server else down -= server
    }

    fun dropped(): MockResponse = MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AFTER_REQUEST)
}
