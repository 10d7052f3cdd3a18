/*
 * Stand-in for the app's API servers (issue 17), routes of the browsing and ordering screens (issue 13):
 * the legacy health check that the maintenance screen polls, and the server's maintenance state. While the
 * server is in maintenance, the routes of this file answer 503, which the app's maintenance interceptors read.
 */
package stubs.server

import java.util.Collections
import java.util.WeakHashMap
import okhttp3.mockwebserver.MockResponse

/** Which servers are down for maintenance (503 on the routes of this file). */
object StandInMaintenance {
    private val servers: MutableSet<ApiStandInServer> = Collections.synchronizedSet(Collections.newSetFromMap(WeakHashMap()))

    fun isOn(server: ApiStandInServer): Boolean = server in servers

    fun set(server: ApiStandInServer, on: Boolean) {
        if (on) servers += server else servers -= server
    }
}

private fun ApiStandInServer.unavailable(): MockResponse = error(503, "SERVICE_UNAVAILABLE", "Down for maintenance")

// GET legacy v3/health (SkipApi.checkServerHealth) -> empty 200, or 503 during maintenance
fun ApiStandInServer.health(call: ApiStandInServer.Call): MockResponse =
    if (StandInMaintenance.isOn(this)) unavailable() else json(emptyMap<String, Any>())
